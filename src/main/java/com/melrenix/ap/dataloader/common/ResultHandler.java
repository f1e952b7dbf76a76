/*
 * Routes each message to its task by what: 1 progress, 2 cancellation, 3 completion with the first
 * data element as the result, all on the Handler's thread.
 */
package com.melrenix.ap.dataloader.common;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ResultHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MsgData msgData = (MsgData) msg.obj;
		Log.d("-------msg.what----------", msg.what + "");
		switch (msg.what) {
		case 1:// 发布进度
			msgData.task.onProgressUpdate(msgData.data);
			break;
		case 2:// 任务被取消了
			msgData.task.onCancelled();
			break;
		case 3:// 任务完成
			msgData.task.finish(msgData.data[0]);
			break;
		}
	}
}
