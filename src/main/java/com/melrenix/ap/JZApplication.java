/*
 * Runs at app startup: it tries to load a native library and logs the error rather than crashing
 * if that fails. It then keeps a static reference to itself for getContext.
 */
package com.melrenix.ap;

import android.app.Application;
import android.content.Context;

import com.sdk.utils.CNTrace;

/**
 * 说明：程序入口 </br>
 */
public class JZApplication extends Application {
	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();

		try {
			System.loadLibrary("mgpbase");
		} catch (Exception | UnsatisfiedLinkError exception) {
			CNTrace.i("Application onCreate " + exception.toString());
		}

		mContext = this;
		init();
	}

	public static Context getContext() {
		return mContext;
	}

	public static void init() {
	}

}
