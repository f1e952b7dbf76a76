/*
 * Declares private static pool settings: sizes of two, the processor count read at class load, and
 * a name-to-pool map.
 */
package com.melrenix.ap.dataloader.common;

import java.util.HashMap;

public final class EmptyThreadPoolExecutor {

	private static final int corePoolSize = 2;
	private static final int maxPoolSize = 2;
	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	private static final HashMap<String, BlockThreadPoolExecutor> threadMap = new HashMap<String, BlockThreadPoolExecutor>();
}
