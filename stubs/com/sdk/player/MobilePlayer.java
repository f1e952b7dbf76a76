/*
 * 替身: 视频 SDK 的播放器 (播放器是渲染器, 无法在此运行). 记下要播放的节点与内容,
 * 并像播放器启动时那样把回调交给主线程.
 */
package com.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.beans.MobileVideo;
import com.sdk.utils.CNTrace;

public class MobilePlayer {

	public static void play(Context context, MobileVideo video, Runnable onStarted) {
		CNTrace.i("play nodeId=" + video.getNodeId() + " contentId=" + video.getContentId());
		new Handler(Looper.getMainLooper()).post(onStarted);
	}
}
