/*
 * 替身: 咪咕计费 SDK (计费服务不在此重建). 只记日志, 不授予任何权益.
 */
package com.migu.sdk.api;

import android.app.Activity;
import android.util.Log;

public class MiguSdk {

	public static void initializeApp(Activity activity) {
		Log.i("MiguSdk", "initializeApp: 计费替身, 未付费");
	}
}
