/*
 * Sends the action number as the value of a custom "userAction" event to StatService.
 */
package com.melrenix.ap.utils;

import android.content.Context;

import com.tencent.stat.StatService;

/**
 * 用户行为统计: 1 退出应用, 2 按 Home 键
 */
public class StatisticsHelper {

	public static void setUserAction(Context context, int action) {
		StatService.trackCustomEvent(context, "userAction", String.valueOf(action));
	}
}
