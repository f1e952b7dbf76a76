/*
 * Drives MainActivity through Robolectric and checks what it shows and records: splash and home
 * page at startup, offline dialogs, tab pages and backgrounds, link routing, load progress,
 * slow-load handling, double-back exit, home-key statistics and the options menu. Each test calls
 * start() first. InitConfiguration is static, so the first test resets PUBLISH_CHANNEL to see
 * startup overwrite it.
 */
package com.melrenix.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melrenix.ap.utils.InitConfiguration;
import com.melrenix.ap.utils.WebAppInterface;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Expected base of every portal page; pages and links are compared as PORTAL plus a path.
	 */
	private static final String PORTAL = "http://wapclient.tvportal.example/";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private WebView webView;

	/**
	 * Must run before anything else in a test, because the other lines use controller, activity
	 * and webView.
	 */
	private void start() {
		controller = Screens.main();
		activity = controller.get();
		webView = (WebView) activity.findViewById(R.id.mywebview);
	}

	@Test
	public void startShowsSplashLoadsHomeAndRegistersServices() {
		// A known value, so the assertion below proves that startup replaced it with the
		// configured channel.
		InitConfiguration.PUBLISH_CHANNEL = "0";
		start();
		assertSame(RuntimeEnvironment.getApplication(), JZApplication.getContext());
		// Right after setup the splash is visible and the content is INVISIBLE, not GONE, so the
		// content keeps its layout space while loading.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.beginImage).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.contentLayout).getVisibility());
		// The home page loads as soon as the activity is set up.
		assertEquals(PORTAL + "index6.php", Screens.lastUrl(webView));
		assertEquals("1001", InitConfiguration.PUBLISH_CHANNEL);
		// A non-null token shows that push registration ran during startup.
		assertNotNull(XGPushConfig.getToken(activity));
		assertTrue(Screens.logs("StatService").contains("onCreate: "));
		assertTrue(shadowOf(webView).getJavascriptInterface("myInterfaceName") instanceof WebAppInterface);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutNetworkStartAndTabsShowDialogAndLoadNothing() {
		// Must come before start(), because the screen checks the network while it starts.
		Screens.noNetwork();
		start();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络不可用,请检查网络", shadowOf(first).getMessage());
		activity.findViewById(R.id.textView_2).performClick();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// Each offline tab click opens a new dialog instead of reusing the first one.
		assertNotSame(first, second);
		assertEquals("网络不可用,请检查网络", shadowOf(second).getMessage());
		// Null means no URL was loaded at all.
		assertNull(Screens.lastUrl(webView));
	}

	@Test
	public void tabsLoadTheirPagesAndSwapBackgrounds() {
		start();
		int[] tabs = { R.id.textView_1, R.id.textView_2, R.id.textView_3 };
		String[] pages = { "index6.php", "pindao.php", "about/" };
		// Row i lists the backgrounds of the three tabs after tab i is clicked: the clicked tab
		// gets the plain drawable and the others get the _up one.
		int[][] backgrounds = { { R.drawable.recommend, R.drawable.channel_up, R.drawable.my_up },
				{ R.drawable.recommend_up, R.drawable.channel, R.drawable.my_up },
				{ R.drawable.recommend_up, R.drawable.channel_up, R.drawable.my } };
		// Going from the last tab to the first means each click moves the selection, so no
		// background left over from startup can match by chance.
		for (int i = 2; i >= 0; i--) {
			activity.findViewById(tabs[i]).performClick();
			assertEquals(PORTAL + pages[i], Screens.lastUrl(webView));
			for (int j = 0; j < 3; j++) {
				assertEquals(backgrounds[i][j],
						shadowOf(activity.findViewById(tabs[j]).getBackground()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void linksGoToPlayerBlankOrPlayerActivity() {
		start();
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The call returns true, so the WebView does not load the URL; n1234d2c5678.jsp reaches
		// MobilePlayer as nodeId 1234 and contentId 5678.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://211.136.165.53/wap/n1234d2c5678.jsp"));
		assertTrue(Screens.logs("CNTrace").contains("play nodeId=1234 contentId=5678"));
		Dialog loading = ShadowDialog.getLatestDialog();
		// The loading dialog stays open until the player's started callback, posted to the main
		// looper, runs during idle().
		assertTrue(loading.isShowing());
		Screens.idle();
		assertFalse(loading.isShowing());

		// error.php is replaced by about:blank.
		client.shouldOverrideUrlLoading(webView, PORTAL + "error.php");
		assertEquals("about:blank", Screens.lastUrl(webView));

		// Other portal links start PlayerActivity with the URL in the "Url" extra.
		client.shouldOverrideUrlLoading(webView, PORTAL + "detail.php?id=7");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(PORTAL + "detail.php?id=7", next.getStringExtra("Url"));
	}

	@Test
	public void progressAdvancesThenContentReplacesSplash() {
		start();
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		// The progress bar is expected to be the WebView's first child.
		ProgressBar bar = (ProgressBar) webView.getChildAt(0);
		// Below 100 the bar shows the value; at 100 it hides, the splash becomes GONE and the
		// content becomes visible.
		chrome.onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		chrome.onProgressChanged(webView, 100);
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.beginImage).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.contentLayout).getVisibility());
	}

	@Test
	public void slowLoadsOnBothScreensEndInToastAndBlank() throws Exception {
		start();
		// Starts two players and a second main screen; only b.php reports 100, and the second main
		// screen is destroyed before the slow-load delay ends.
		PlayerActivity slow = Screens.player(PORTAL + "a.php");
		PlayerActivity loaded = Screens.player(PORTAL + "b.php");
		WebView loadedView = (WebView) loaded.findViewById(R.id.playwebview);
		shadowOf(loadedView).getWebChromeClient().onProgressChanged(loadedView, 100);
		ActivityController<MainActivity> closed = Screens.main();
		closed.destroy();
		// Six seconds of real time must pass before slow-load handling appears; idle() then runs
		// any work it posted to the main thread.
		Thread.sleep(6000);
		Screens.idle();
		// Only screens that neither reached 100 nor were destroyed show the toast and go blank, so
		// b.php and the destroyed screen keep their pages.
		assertEquals("当前网络较慢，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals("about:blank", Screens.lastUrl(webView));
		assertEquals("about:blank", Screens.lastUrl((WebView) slow.findViewById(R.id.playwebview)));
		assertEquals(PORTAL + "b.php", Screens.lastUrl(loadedView));
		assertEquals(PORTAL + "index6.php", Screens.lastUrl((WebView) closed.get().findViewById(R.id.mywebview)));
	}

	@Test
	public void secondBackWithinWindowRecordsExitAndFinishes() throws Exception {
		start();
		Screens.idle();
		// onKeyDown is called directly, so no key-up or dispatch path is involved.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and shows a toast instead of finishing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
		// Waiting 3.5 s lets the exit window lapse, so the next press counts as a first press
		// again.
		Thread.sleep(3500);
		Screens.idle();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(activity.isFinishing());
		assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
		// A second press inside the window finishes the activity and logs user action 1.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
		assertTrue(Screens.logs("StatService").contains("userAction: 1"));
	}

	@Test
	public void homeKeyIsRecordedUntilDestroy() {
		start();
		// Only the "homekey" reason counts; "recentapps" is sent first to prove that it is
		// ignored.
		Intent recent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps");
		Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
		// Broadcasts are delivered through the main looper, so idle() must run before checking.
		activity.sendBroadcast(recent);
		Screens.idle();
		assertFalse(Screens.logs("StatService").contains("userAction: 2"));
		activity.sendBroadcast(home);
		Screens.idle();
		assertTrue(Screens.logs("StatService").contains("userAction: 2"));
		// After destroy no receiver is left registered, so the home receiver lives only as long as
		// the activity.
		controller.destroy();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		start();
		// RoboMenu records the items added to it, so the inflated menu can be counted without a
		// real UI.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.getItem(0).getTitle().toString());
	}
}
