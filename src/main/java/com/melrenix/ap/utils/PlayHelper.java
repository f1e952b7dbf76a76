/*
 * Shows a loading dialog, asks MobilePlayer to play the video and closes the dialog from the
 * player's started callback. One static field holds the current dialog, so each new play first
 * closes any earlier one.
 */
package com.melrenix.ap.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.melrenix.ap.R;
import com.sdk.beans.MobileVideo;
import com.sdk.player.MobilePlayer;

/**
 * 调用视频 SDK 播放, 播放器启动前显示加载框
 */
public class PlayHelper {
	private static ProgressDialog progressDialog;

	public static void play(Context context, MobileVideo video) {
		dismissProgressDialog();
		final ProgressDialog dialog = ProgressDialog.show(context, null,
				context.getString(R.string.loading_text));
		progressDialog = dialog;
		MobilePlayer.play(context, video, new Runnable() {
			@Override
			public void run() {
				// 播放器已启动
				if (progressDialog == dialog) {
					// Only the dialog opened by this call is closed, so a stale callback from an
					// earlier play leaves a newer dialog showing.
					dismissProgressDialog();
				}
			}
		});
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
