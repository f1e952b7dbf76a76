/*
 * 替身: 腾讯统计 (统计服务无法在此使用). 只把事件 id 和参数写到日志, tag "StatService".
 */
package com.tencent.stat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class StatService {

	public static void trackCustomEvent(Context context, String eventId, String... args) {
		Log.i("StatService", eventId + ": " + TextUtils.join(",", args));
	}
}
