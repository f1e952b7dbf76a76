/*
 * Turns the activation reply into a status for MainActivity.userActiveRe: the JSON "status"
 * member, or null when the request failed, the body is not JSON or the member is absent.
 */
package com.melrenix.ap.utils;

import com.melrenix.ap.MainActivity;
import com.melrenix.ap.dataloader.common.HttpTask;
import com.melrenix.ap.dataloader.net.DataLoaderFinish;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户激活的结果
 */
public class UserActiveDataListener implements DataLoaderFinish {
	private MainActivity activity;

	public UserActiveDataListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void downloadEnd(HttpTask task, Object result) {
		String status = null;
		if (result != null) {
			try {
				status = new JSONObject(result.toString()).optString("status", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.userActiveRe(status);
	}
}
