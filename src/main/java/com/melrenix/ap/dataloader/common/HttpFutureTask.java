package com.melrenix.ap.dataloader.common;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Posts the task's result back through the task's handler.
 */
public class HttpFutureTask extends FutureTask {
	HttpTask task;

	public HttpFutureTask(HttpTask task, Callable<Object> callable) {
		super(callable);
		this.task = task;
	}

	/**
	 * Runs on the worker thread once the callable ends, or on the cancelling thread when the task is
	 * cancelled, so get() returns without blocking.
	 */
	@Override
	protected final void done() {

		// 把运行结果通过handle运行回UI线程
		try {
			Object o = get();
			// ResultHandler treats what 3 as completion and passes data[0] to finish().
			task.mHandler.obtainMessage(3, new MsgData(task, new Object[] { o })).sendToTarget();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
			// The work threw: completion is still posted, with a null result.
			task.mHandler.obtainMessage(3, new MsgData(task, new Object[] { null })).sendToTarget();
		} catch (CancellationException e) {
			// ResultHandler treats what 2 as cancellation and calls onCancelled().
			task.mHandler.obtainMessage(2, new MsgData(task, null)).sendToTarget();
		}
	}

}
