/*
 * Resolves the launcher activity from the package manager's launch intent, builds it, waits for
 * the activation status and then prints the page URL, the splash and content visibility, the tab
 * labels, the latest dialog and toast, the push token, StatService log lines and the status.
 * Nothing is asserted, but a missing view or launch intent throws and fails the run.
 */
package com.melrenix.ap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import activation.ActivationServer;

import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 启动 (不是测试): 起激活服务器替身, 在 Robolectric 中启动清单里的启动界面, 打印屏幕所显示的内容.
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		ActivationServer server = new ActivationServer();
		server.start();
		try {
			// Gives null when the manifest has no launcher entry, and the next line then throws.
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			// asSubclass throws ClassCastException if the launcher class is not an Activity.
			Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() runs create, start, post-create, resume and visible, so startup work happens
			// before anything is printed.
			Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
			// Null if no status was logged within about 10 seconds.
			String status = Screens.awaitStatus();

			System.out.println("==== " + activity.getTitle() + " (" + screen.getSimpleName() + ")");
			// The cast assumes the launched screen has a WebView with id mywebview.
			System.out.println("页面: " + Screens.lastUrl((WebView) activity.findViewById(R.id.mywebview)));
			System.out.println("启动图: " + shown(activity.findViewById(R.id.beginImage))
					+ ", 内容: " + shown(activity.findViewById(R.id.contentLayout)));
			System.out.println("标签: " + text(activity, R.id.textView_1) + " " + text(activity, R.id.textView_2)
					+ " " + text(activity, R.id.textView_3));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("对话框: " + (dialog == null ? "无" : shadowOf(dialog).getMessage()));
			System.out.println("提示: " + (ShadowToast.getLatestToast() == null ? "无" : ShadowToast.getTextOfLatestToast()));
			System.out.println("推送 token: " + XGPushConfig.getToken(activity));
			System.out.println("统计事件: " + Screens.logs("StatService"));
			System.out.println("激活: " + status);
		} finally {
			// Stopping the server in finally frees port 80 for later runs.
			server.stop();
		}
	}

	/**
	 * INVISIBLE and GONE both print the hidden label.
	 */
	private static String shown(View view) {
		return view.getVisibility() == View.VISIBLE ? "显示" : "隐藏";
	}

	private static CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
