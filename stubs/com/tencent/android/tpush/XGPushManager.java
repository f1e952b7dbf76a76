/*
 * 替身: 信鸽推送的注册 (推送服务无法在此使用). 第一次注册时为本设备生成 token 并保存.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

	/**
	 * Unlike the real SDK, which registers with the push service, this stub only saves a random
	 * dash-free UUID as the token, once.
	 */
	public static void registerPush(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE);
		if (prefs.getString(XGPushConfig.TOKEN, null) == null) {
			prefs.edit().putString(XGPushConfig.TOKEN, UUID.randomUUID().toString().replace("-", "")).commit();
		}
	}
}
