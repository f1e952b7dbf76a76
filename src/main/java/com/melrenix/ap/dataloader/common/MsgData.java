/*
 * Pairs a task with the values one ResultHandler message carries.
 */
package com.melrenix.ap.dataloader.common;

public class MsgData {
	final HttpTask task;
	final Object[] data;

	public MsgData(HttpTask task, Object[] data) {
		this.task = task;
		this.data = data;
	}
}
