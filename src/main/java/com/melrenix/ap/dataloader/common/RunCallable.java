/*
 * Callable the future runs on a pool thread; it passes the task's current requestData to
 * doInBackground.
 */
package com.melrenix.ap.dataloader.common;

import java.util.concurrent.Callable;

public class RunCallable implements Callable {
	HttpTask task;

	public RunCallable(HttpTask task) {
		this.task = task;
	}

	public Object call() throws Exception {
		return task.doInBackground(task.requestData);
	}
}
