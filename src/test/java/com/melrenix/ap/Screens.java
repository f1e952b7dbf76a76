/*
 * Robolectric helpers for the tests and the launcher: activity builders, a network switch, log and
 * WebView readers, and a main-looper pump that polls a condition. Work such as the activation
 * request ends on other threads and posts its result to the main thread, so idleUntil alternates
 * short sleeps with idle() until the result has run.
 */
package com.melrenix.ap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** 测试与启动共用: 按应用自己的方式启动界面, 读日志, 等激活结果 */
final class Screens {
	/**
	 * Log tag under which userActiveRe is expected to write the status that awaitStatus reads.
	 */
	static final String STATUS_TAG = "--------userActive----status--------";

	static ActivityController<MainActivity> main() {
		// setup() runs create through resume; the controller is returned so tests can destroy the
		// activity later.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static PlayerActivity player(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
		return Robolectric.buildActivity(PlayerActivity.class, intent.putExtra("Url", url)).setup().get();
	}

	static void noNetwork() {
		// Must run before a screen is built, because screens check the network while they start.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		// Reads the Log calls that Robolectric captured during the test; messages from every
		// screen built so far accumulate here.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	static String lastUrl(WebView webView) {
		return shadowOf(webView).getLastLoadedUrl();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 让主线程运行, 直到 done 成立 (最多 10 秒) */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms give the 10-second limit; a timeout returns silently, so callers
		// must check the result again.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	/** 让主线程运行, 直到 userActiveRe 记下激活状态 (最多 10 秒) */
	static String awaitStatus() throws InterruptedException {
		idleUntil(() -> !logs(STATUS_TAG).isEmpty());
		List<String> statuses = logs(STATUS_TAG);
		// The most recent status wins when several screens logged one; null if none arrived in
		// time.
		return statuses.isEmpty() ? null : statuses.get(statuses.size() - 1);
	}
}
