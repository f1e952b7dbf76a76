/*
 * Thread factory that names each new thread " #" plus a counter starting at one, giving " #1", "
 * #2" and so on.
 */
package com.melrenix.ap.dataloader.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class BlockThread implements ThreadFactory {
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	public BlockThread() {

	}

	public Thread newThread(Runnable r) {
		return new Thread(r, " #"
				+ threadNumber.getAndIncrement());
	}
}
