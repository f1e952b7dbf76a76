/*
 * 替身: 信鸽推送的配置 (没有仓库提供该 SDK). 返回 XGPushManager 注册时生成的 token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	static final String PREFS = "xg_push";
	static final String TOKEN = "token";

	public static String getToken(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null);
	}
}
