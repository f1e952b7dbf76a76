/*
 * 替身: 视频 SDK 的日志工具 (没有仓库提供该 SDK), 写到 android.util.Log.
 */
package com.sdk.utils;

import android.util.Log;

public class CNTrace {
	private static final String TAG = "CNTrace";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
