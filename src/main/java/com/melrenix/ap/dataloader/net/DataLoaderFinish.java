package com.melrenix.ap.dataloader.net;

import com.melrenix.ap.dataloader.common.HttpTask;

/**
 * 请求结束的回调, 在 UI 线程上调用; 失败时 result 为 null
 */
public interface DataLoaderFinish {
	void downloadEnd(HttpTask task, Object result);
}
