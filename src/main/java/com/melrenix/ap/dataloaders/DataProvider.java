/*
 * Turns a parameter map into a form body and hands it to a StringHttpTask, whose DataLoaderFinish
 * callback receives the reply; getInstance lazily creates one shared instance.
 */
package com.melrenix.ap.dataloaders;

import android.content.Context;

import com.melrenix.ap.dataloader.common.StringHttpTask;
import com.melrenix.ap.dataloader.net.DataLoaderFinish;

import java.util.HashMap;
import java.util.Map;

public class DataProvider {
	private static DataProvider instance;

	public static synchronized DataProvider getInstance() {
		if (instance == null) {
			instance = new DataProvider();
		}
		return instance;
	}

	/**
	 * 以表单 POST 提交参数, 结果回到调用者 (UI) 线程
	 */
	public void postDataWithContext(Context context, String url,
			DataLoaderFinish finish, int type, HashMap<String, String> params) {
		// Joins the entries as key=value with '&' in the HashMap's iteration order, appending keys
		// and values unescaped; a null value becomes empty, so {a=null} gives "a=".
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=')
					.append(entry.getValue() == null ? "" : entry.getValue());
		}
		// The request type goes to the task as a string, so 1 becomes "1".
		StringHttpTask task = new StringHttpTask(String.valueOf(type));
		task.setUrl(url);
		// getBytes() without a charset uses the platform default encoding.
		task.setRequestData(sb.toString().getBytes());
		task.setOnfinish(finish);
		task.execute();
	}
}
