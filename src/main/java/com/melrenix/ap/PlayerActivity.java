/*
 * Loads the URL passed in the "Url" extra into a web view and blanks it if it is still loading
 * five seconds later. Every tapped link starts a new PlayerActivity for that URL and finishes this
 * one, so following links replaces the screen rather than stacking it. The portal error page is
 * blanked instead. The script bridge is added only for pages under the portal prefix. Back or the
 * back button closes the screen.
 */
package com.melrenix.ap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.melrenix.ap.utils.Helpers;
import com.melrenix.ap.utils.WebAppInterface;
import com.sdk.utils.CNTrace;

import java.util.Timer;
import java.util.TimerTask;

public class PlayerActivity extends Activity {
	private WebView myWebView = null;
	private TextView backBtn = null;
	private Timer timeoutTimer;
	private TimerTask timeoutTask;
	private Intent intent = null;
	/**
	 * True from setTimer until progress reaches 100; the timeout message checks it.
	 */
	private boolean loading = true;

	/**
	 * Receives the timeout message from the Timer thread on the UI thread and blanks the view only
	 * if loading is still true.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 2:
				if (loading == true) {
					Toast.makeText(PlayerActivity.this, "当前网络较慢，请稍后再试", Toast.LENGTH_SHORT)
							.show();
					myWebView.loadUrl("about:blank");
				}
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}

	}; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		timeoutTimer = new Timer(true);
		initView();
	}

	/**
	 * May return null if the extra is missing.
	 */
	private String getUrl() {
		intent = getIntent();
		return intent.getStringExtra("Url");
	}

	/**
	 * Same one-shot five-second timeout as in MainActivity, without the progress bar. A pending
	 * task is cancelled before a new one is scheduled.
	 */
	public void setTimer() {
		if (timeoutTimer != null) {
			if (timeoutTask != null) {
				timeoutTask.cancel();
			}

			timeoutTask = new TimerTask() {

				@Override
				public void run() {
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				}
			};
			loading = true;
			timeoutTimer.schedule(timeoutTask, 5000);

		}

	}

	private void initView() {
		myWebView = (WebView) findViewById(R.id.playwebview);
		backBtn = (TextView) findViewById(R.id.backBtn);
		 backBtn.setOnClickListener(new View.OnClickListener(){
			 	@Override
				  public void onClick(View arg0) {
					 finish();
				  }
		 });
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 加上这条，网页中的js交互才会生效
		webSettings.setDefaultTextEncodingName("GBK");
		myWebView.setWebChromeClient(new WebChromeClient());

		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				CNTrace.d("PlayerActivity url= " + url);
				if(url.equals("http://wapclient.tvportal.example/error.php")){	
					 
					myWebView.loadUrl("about:blank");
				}else{
				// Each link replaces this screen with a new instance instead of navigating in
				// place, and returning true stops the web view from loading it here.
				Intent intent = new Intent(PlayerActivity.this,
						PlayerActivity.class);
				intent.putExtra("Url", url);
				PlayerActivity.this.startActivity(intent);
				PlayerActivity.this.finish();
				}
				return true;

			}

		}); 
		// 与js交互 (只对门户自己的页面)
		if (String.valueOf(getUrl()).startsWith("http://wapclient.tvportal.example/")) {
			myWebView.addJavascriptInterface(new WebAppInterface(this),
					"myInterfaceName");
		}
		
		// Offline, the dialog's OK button closes the screen, since there is nothing to show.
		if (Helpers.isNetworkAvailable(this) == true) {
			setTimer();
			myWebView.loadUrl(getUrl());

		} else {

			new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
					.setMessage("网络不可用,请检查网络")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();

						}
					}).show();
		}
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Only clears loading so the pending timeout does nothing; there is no progress bar
			// here.
			if (newProgress == 100) {
				Log.d("---------3-------", "1");
				loading=false;
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	@Override
	protected void onDestroy() {
		// Stops the timeout thread so no message reaches a destroyed activity.
		timeoutTimer.cancel();
		super.onDestroy();
	}

	@Override
	// 按返回键关闭程序
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the screen directly rather than going back in web-view history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
