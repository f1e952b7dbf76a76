/*
 * Checks PlayerActivity started through Screens.player with a "Url" extra. It loads that URL, adds
 * the JS interface only on the portal host, closes on back, blanks error pages, replaces itself
 * with a new player for links and, when offline, shows a dialog instead of loading.
 */
package com.melrenix.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrenix.ap.utils.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
	/**
	 * A portal URL, so this page is expected to get the JS interface.
	 */
	private static final String URL = "http://wapclient.tvportal.example/play.php?id=1";

	@Test
	public void loadsItsUrlAndBackButtonOrKeyCloseIt() {
		PlayerActivity player = Screens.player(URL);
		WebView webView = (WebView) player.findViewById(R.id.playwebview);
		assertEquals(URL, Screens.lastUrl(webView));
		assertTrue(shadowOf(webView).getJavascriptInterface("myInterfaceName") instanceof WebAppInterface);
		// A page on another host gets no "myInterfaceName" interface.
		WebView foreign = (WebView) Screens.player("http://www.example.org/").findViewById(R.id.playwebview);
		assertNull(shadowOf(foreign).getJavascriptInterface("myInterfaceName"));
		player.findViewById(R.id.backBtn).performClick();
		assertTrue(player.isFinishing());

		PlayerActivity other = Screens.player(URL);
		// A single back press is consumed and finishes the player, unlike MainActivity's double
		// press.
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(other.isFinishing());
	}

	@Test
	public void errorPageBlanksAndLinkOpensNewPlayer() {
		PlayerActivity player = Screens.player(URL);
		WebView webView = (WebView) player.findViewById(R.id.playwebview);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.shouldOverrideUrlLoading(webView, "http://wapclient.tvportal.example/error.php");
		assertEquals("about:blank", Screens.lastUrl(webView));
		// Blanking the error page keeps the player open.
		assertFalse(player.isFinishing());

		// Any other link opens a new PlayerActivity and finishes this one, so back does not return
		// to this page.
		client.shouldOverrideUrlLoading(webView, URL + "2");
		Intent next = shadowOf(player).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(URL + "2", next.getStringExtra("Url"));
		assertTrue(player.isFinishing());
	}

	@Test
	public void withoutNetworkDialogButtonClosesIt() {
		Screens.noNetwork();
		PlayerActivity player = Screens.player(URL);
		// Offline, nothing is loaded, so the last URL stays null.
		assertNull(Screens.lastUrl((WebView) player.findViewById(R.id.playwebview)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络不可用,请检查网络", shadowOf(dialog).getMessage());
		assertFalse(player.isFinishing());
		// The positive button finishes the player once its posted work runs during idle().
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(player.isFinishing());
	}
}
