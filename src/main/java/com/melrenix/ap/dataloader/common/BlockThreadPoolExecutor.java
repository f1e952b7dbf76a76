/*
 * Bundles a thread pool with the unbounded queue and naming factory it is built from. The pool is
 * created once, with the object; the setters only change what the getters return, not the queue or
 * factory the existing pool already uses.
 */
package com.melrenix.ap.dataloader.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BlockThreadPoolExecutor  {
	LinkedBlockingQueue<Runnable> blockQueue = new LinkedBlockingQueue<Runnable>();
	private ThreadFactory threadFactory = new BlockThread();
	/**
	 * Because the queue is unbounded, the pool stays at five threads; further tasks wait in the
	 * queue instead of growing it toward ten.
	 */
	ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS,
			blockQueue, threadFactory);

	public BlockThreadPoolExecutor(String managerName) {
	}

	public LinkedBlockingQueue<Runnable> getBlockQueue() {
		return blockQueue;
	}

	public void setBlockQueue(LinkedBlockingQueue<Runnable> blockQueue) {
		this.blockQueue = blockQueue;
	}

	public ThreadPoolExecutor getThreadPoolExecutor() {
		return threadPoolExecutor;
	}

	public void setThreadPoolExecutor(ThreadPoolExecutor threadPoolExecutor) {
		this.threadPoolExecutor = threadPoolExecutor;
	}

	public ThreadFactory getThreadFactory() {
		return threadFactory;
	}

	public void setThreadFactory(ThreadFactory threadFactory) {
		this.threadFactory = threadFactory;
	}

}
