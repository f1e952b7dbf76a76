/*
 * Base for asynchronous work run on a pool thread, with results sent back through a Handler. The
 * constructor wraps a RunCallable, which calls doInBackground, in an HttpFutureTask; execute
 * submits it, and when it ends ResultHandler calls finish, then onPostExecute, or onCancelled.
 * Call setRequestData before execute.
 */
package com.melrenix.ap.dataloader.common;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class HttpTask {

	private final static int MESSAGE_POST_RESULT = 0x1;
	private final static int MESSAGE_POST_PROGRESS = 0x2;
	private final static int MESSAGE_POST_CANCEL = 0x3;

	protected ThreadPoolExecutor mThreadPoolExecutor = null;
	/**
	 * Built while the task is constructed, so it posts to the Looper of the constructing thread.
	 */
	public ResultHandler mHandler = new ResultHandler();

	private final FutureTask mFuture;

	private final RunCallable mWorker;

	public final String mTag;

	public String url;

	byte[] requestData;

	
	
	/**
	 * 构造方法
	 * 
	 * @param tag
	 */
	public HttpTask(String tag) {
		mTag = tag;
		mWorker = new RunCallable(this);
		mFuture = new HttpFutureTask(this, mWorker);
	}

	public void finish(Object result) {
		onPostExecute(result);
	}

	/**
	 * 取消Task
	 * 
	 * @param mayInterruptIfRunning
	 * @return
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		return mFuture.cancel(mayInterruptIfRunning);
	}

	/**
	 * 是否取消
	 * 
	 * @return boolean
	 */
	public final boolean isCancelled() {
		return mFuture.isCancelled();
	}

	protected void onPostExecute(Object result) {
	}

	/**
	 * Takes the URL from params[0] and hands the future to a freshly built pool; a FutureTask runs
	 * only once, so repeat calls do not redo the work.
	 */
	public final HttpTask execute(Object[] params) {// 启动该方法，执行异步任务
		url = (String) params[0];
		BlockThreadPoolExecutor threadPool = new BlockThreadPoolExecutor("");
		mThreadPoolExecutor = threadPool.getThreadPoolExecutor();
		mThreadPoolExecutor.execute(mFuture);
		return this;
	}

	protected void onPreExecute() {
		// 什么都不做
	}

	/** 发布进度 */
	protected final void publishProgress(Object[] progresses) {
		mHandler.obtainMessage(1, new MsgData(this, progresses)).sendToTarget();
	}

	protected void onProgressUpdate(Object[] progresses) {
		// 什么都不做
	}

	/**
	 * Blocks until the work ends; gives null if interrupted or if doInBackground threw, and throws
	 * CancellationException after cancel.
	 */
	public final Object get() {
		try {
			return mFuture.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected abstract Object doInBackground(byte[] requestData);

	protected void onCancelled() {
	}

	/**
	 * Null or empty data is ignored, leaving any earlier request data in place.
	 */
	public final void setRequestData(byte[] data) {
		if ((data != null) && (data.length > 0)) {
			requestData = data;
		}
	}

}
