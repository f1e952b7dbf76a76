/*
 * Counts a home-key press: a close-system-dialogs broadcast whose "reason" extra is "homekey"
 * records user action 2 through StatisticsHelper.
 */
package com.melrenix.ap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrenix.ap.utils.StatisticsHelper;

/**
 * 监听 Home 键
 */
public class HomeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			StatisticsHelper.setUserAction(context, 2);
		}
	}
}
