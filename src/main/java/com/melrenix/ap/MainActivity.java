/*
 * Main screen of the app. It shows a splash image until the web view finishes its first page, then
 * reveals a content area with three tab buttons that each load a portal page. setInitConfig fills
 * the InitConfiguration statics from an asset file before userActive reads PS and PUBLISH_CHANNEL
 * from them, so that order must hold. Two timers feed the main-thread handler: a repeating task
 * clears the back-press flag, and a one-shot five-second timeout blanks the page if loading has
 * not finished. Links tapped inside the page never navigate in place. Depending on the URL, they
 * go to the native player, blank the view, or open PlayerActivity.
 */
package com.melrenix.ap;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melrenix.ap.dataloaders.DataProvider;
import com.melrenix.ap.utils.Configuration;
import com.melrenix.ap.utils.Des3;
import com.melrenix.ap.utils.Helpers;
import com.melrenix.ap.utils.InitConfiguration;
import com.melrenix.ap.utils.PlayHelper;
import com.melrenix.ap.utils.StatisticsHelper;
import com.melrenix.ap.utils.SystemUtils;
import com.melrenix.ap.utils.UserActiveDataListener;
import com.melrenix.ap.utils.WebAppInterface;
import com.migu.sdk.api.MiguSdk;
import com.sdk.beans.MobileVideo;
import com.sdk.utils.CNTrace;
import com.sdk.utils.Tools;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.StatService;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {

	private WebView myWebView = null;
	private TextView myButton = null;
	private TextView myButton2 = null;
	private TextView myButton3 = null;
	private HomeReceiver receiver;
	private Context mContext;

	private ProgressBar progressbar;
	private LinearLayout contentLayout;
	private ImageView begin;
	/**
	 * Used only as the value decoded by Des3.decodeValue with InitConfiguration.PS as key when
	 * building the activation serial.
	 */
	private String name = "com.ytv.video.activity.MainFragment";

	/**
	 * Set by the first back press and cleared whenever the repeating task fires. A second press
	 * exits only if it comes before the next tick, which is at most 3000 ms later.
	 */
	private boolean backPressedOnce = false;
	private Timer timer;
	private Timer timeoutTimer;
	private TimerTask timeoutTask;
	private ProgressBar pb;
	/**
	 * True from setTimer until the web view reports 100% progress. The timeout message checks it
	 * to decide whether the page is still loading.
	 */
	private boolean loading = true;

	/**
	 * Created on the UI thread, so messages are handled there. The Timer tasks run on background
	 * threads and post messages here instead of touching views directly. what 1 resets the
	 * back-press flag and what 2 is the load timeout.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				backPressedOnce = false;
				break;
			case 2:
				// Reached five seconds after setTimer. If the page has not hit 100% by then, the
				// user is warned and the half-loaded page is replaced by a blank one.
				if (loading == true) {
					Toast.makeText(MainActivity.this, "当前网络较慢，请稍后再试", Toast.LENGTH_SHORT).show();
					myWebView.loadUrl("about:blank");
				}
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}

	};
	/**
	 * Scheduled in onCreate to fire immediately and then every 3000 ms, for the whole life of the
	 * activity.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mContext = this;
		XGPushManager.registerPush(getApplicationContext());
		// 获取token
		String token = XGPushConfig.getToken(this);
		System.out.println("---------------" + token);

		StatService.trackCustomEvent(this, "onCreate", "");

		// Must run before userActive, which reads channel and key values that this call stores in
		// InitConfiguration.
		setInitConfig();
		initView();
		// Both timers use daemon threads, so they do not keep the process alive; onDestroy cancels
		// them explicitly.
		timer = new Timer(true);
		timer.schedule(task, 0, 3000);
		timeoutTimer = new Timer(true);
		registerHomeReceiver();

		// 判断当前网络状态
		if (Helpers.isNetworkAvailable(this) == true) {
			userActive();
			setTimer();
			myWebView.loadUrl("http://wapclient.tvportal.example/index6.php");
		} else {

			new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
					.setMessage("网络不可用,请检查网络")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

						}
					}).show();
		}

		// 咪咕
		MiguSdk.initializeApp(this);

	}

	@SuppressLint("NewApi")
	private void initView() {
		// Splash visible and content hidden until WebChromeClient sees the first page reach 100%.
		begin = (ImageView) findViewById(R.id.beginImage);
		begin.setVisibility(View.VISIBLE);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		contentLayout.setVisibility(View.INVISIBLE);

		myWebView = (WebView) findViewById(R.id.mywebview);

		myButton = (TextView) findViewById(R.id.textView_1);
		myButton.setOnClickListener(this);
		myButton2 = (TextView) findViewById(R.id.textView_2);
		myButton2.setOnClickListener(this);
		myButton3 = (TextView) findViewById(R.id.textView_3);
		myButton3.setOnClickListener(this);

		// A 3-pixel horizontal bar added as a child of the web view, so it overlays the top of the
		// page; WebChromeClient updates it.
		progressbar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);
		// 设置进度条的宽度高度
		progressbar.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 3));
		// 设置可见
		progressbar.setVisibility(View.VISIBLE);
		// 将一个水平的进度条添加到界面中
		myWebView.addView(progressbar);
		myWebView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 加上这条，网页中的js交互才会生效
		// Used for pages that declare no charset of their own.
		webSettings.setDefaultTextEncodingName("GBK");
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (url.contains("211.136.165.53")) {

					// Links on that host are cut with Tools.substringBetween around the fixed
					// markers to get a node id and a content id. The resulting MobileVideo is
					// handed to PlayHelper rather than opened in a web view.
					String nodeId = Tools.substringBetween(url, "wap/n", "d2c");
					String contentId = Tools.substringBetween(url, "d2c", ".jsp");

					CNTrace.i("nodeId = " + nodeId);
					CNTrace.i("contentId = " + contentId);
					MobileVideo video = new MobileVideo(nodeId, contentId);
					PlayHelper.play(mContext, video);
				} else if(url.equals("http://wapclient.tvportal.example/error.php")){
					myWebView.loadUrl("about:blank");
				}else{
					// Every other link opens a new PlayerActivity, with the URL passed in the
					// "Url" extra that PlayerActivity.getUrl reads.
					Intent intent = new Intent();
					intent.setClass(MainActivity.this, PlayerActivity.class);
					intent.putExtra("Url", url);
					startActivity(intent);
				}

				return true;

			}

		});
		// 与js交互
		myWebView.addJavascriptInterface(new WebAppInterface(this),
				"myInterfaceName");

		// Highlights the first tab to match the page loaded in onCreate.
		myButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.recommend));

	}

	/**
	 * 初始化配置信息
	 */
	private void setInitConfig() {
		// getFromAssets returns an empty string on any read failure. parseJson then returns early,
		// leaving InitConfiguration unchanged.
		parseJson(getFromAssets("initconfig.txt"));
	}

	/**
	 * 用户激活
	 */
	private void userActive() {

		// The serial is built in two steps: name is decoded with PS as key, then re-encoded keyed
		// by the device's MD5 unique id. Changing either PS or that id changes sn.
		String des = Des3.decodeValue(name, InitConfiguration.PS);
		String psSn = Des3.encode(des,
				SystemUtils.getMd5UniqueID(getApplicationContext()));
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", InitConfiguration.PUBLISH_CHANNEL);
		map.put("imei", SystemUtils.getIMEI(getApplicationContext()));
		map.put("sn", psSn);
		map.put("imsi", SystemUtils.getImsi(getApplicationContext()));
		map.put("network", SystemUtils.getNetType(getApplicationContext()));
		try {
			// If the package lookup fails, the stack trace is printed and the version fields are
			// simply left out of the posted map.
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			map.put("versionname", pi.versionName);
			map.put("version", String.valueOf(pi.versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		UserActiveDataListener listener = new UserActiveDataListener(MainActivity.this);
		// The response is handled by a UserActiveDataListener built with this activity; the post
		// uses the USER_ACTIVE_POST request code.
		DataProvider.getInstance().postDataWithContext(MainActivity.this,
				"http://api.test.tvportal.example/activation1/activation", listener,
				Configuration.USER_ACTIVE_POST, map);
	}

	/**
	 * Only the status "1" counts as success; any other value, including null, takes the failure
	 * branch. Both branches only print a message.
	 */
	public void userActiveRe(String status){
		Log.d("--------userActive----status--------", "status"+status);
		if("1".equals(status)){
			System.out.println("激活成功");
		}else {
			System.out.println("激活失败");
		}
	}

	/**
	 * 获取文件内容
	 * 
	 * @param fileName
	 */
	public String getFromAssets(String fileName) {

		// Returns "" on any exception, such as a missing asset; callers treat that as "no config".
		String result = "";

		try {

			// The buffer is sized by available() and filled with readFully, then decoded as UTF-8.
			InputStream in = getResources().getAssets().open(fileName);

			// 获取文件的字节数

			int length = in.available();

			// 创建byte数组

			byte[] buffer = new byte[length];

			// 将文件中的数据读到byte数组中

			new DataInputStream(in).readFully(buffer);
			in.close();

			result = EncodingUtils.getString(buffer, "UTF-8");

		} catch (Exception e) {

			e.printStackTrace();

		}

		return result;

	}

	/**
	 * 解析Json串
	 *
	 * @param str
	 */
	public void parseJson(String str) {
		// Null or blank input returns without touching InitConfiguration. Malformed JSON throws in
		// the constructor before any field is assigned, so the statics are updated all together or
		// not at all.
		if ((str == null) || (str.trim().equals(""))) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(str);
			// Missing keys fall back to defaults: "" for the channel name and "0" for every other
			// field.
			String channelName = jsonObject.optString("channelname", "");
			String channelnum = jsonObject.optString("channelnum", "0");
			String definedcategorynum = jsonObject.optString(
					"definedcategorynum", "0");
			String index_recomm_img = jsonObject.optString("index_recomm_img",
					"0");
			String ps = jsonObject.optString("ps", "0");
			String indexSelect = jsonObject.optString("indexselect", "0");

			InitConfiguration.PUBLISH_CHANNEL_NAME = channelName;
			InitConfiguration.INDEX_RECOMM_IMG = index_recomm_img;
			InitConfiguration.PUBLISH_CHANNEL = channelnum;
			InitConfiguration.DEFINED_CATEGORY_NUM = definedcategorynum;
			InitConfiguration.INDEX_SELECT = indexSelect;
			InitConfiguration.PS = ps;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	// 按返回键关闭程序
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is always consumed here, so it never navigates web-view history. The first press
		// shows a hint and arms the flag. A press while armed records user action 1 and closes the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (backPressedOnce == false) {
				Toast.makeText(MainActivity.this, "再次点击退出应用", 100).show();
				backPressedOnce = true;

			} else {
				StatisticsHelper
						.setUserAction(getApplicationContext(), 1);
				finish();

			}
			return true;
		}

		else {

			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * The selected tab gets its plain drawable and the other two get their "_up" variants. Unknown
	 * ids change nothing.
	 */
	private void drawableChange(int id) {
		switch (id) {
		case R.id.textView_1:
			myButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.recommend));
			myButton2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.channel_up));
			myButton3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.my_up));

			break;
		case R.id.textView_2:
			myButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.recommend_up));
			myButton2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.channel));

			myButton3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.my_up));
			break;
		case R.id.textView_3:
			myButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.recommend_up));
			myButton2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.channel_up));

			myButton3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.my));
			break;
		default:
			break;
		}
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100% the timeout is disarmed by clearing loading, the bar is hidden, and the
			// splash gives way to the content area; this happens on every completed load, not only
			// the first.
			if (newProgress == 100) {
				loading = false;
				progressbar.setVisibility(View.INVISIBLE);
				begin.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);

			} else {// 显示
				if (progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * Cancels any pending timeout, so only the most recent load is timed. A fresh TimerTask is
	 * created each time because a Java TimerTask cannot be scheduled twice.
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

			progressbar.setVisibility(View.VISIBLE);
			// Re-arms the loading flag that the timeout handler and onProgressChanged use. The
			// handler then fires 5000 ms after this call.
			loading = true;
			timeoutTimer.schedule(timeoutTask, 5000);

		}

	}

	@Override
	public void onClick(View view) {
		// The tab highlight changes even when offline, before the network check.
		drawableChange(view.getId());
		if (Helpers.isNetworkAvailable(this) == true) {
			{// 判断当前网络状态
				// Each tab restarts the five-second timeout before loading its page.
				switch (view.getId()) {
				case R.id.textView_1:
					setTimer();
					myWebView
							.loadUrl("http://wapclient.tvportal.example/index6.php");
					break;
				case R.id.textView_2:
					setTimer();
					myWebView
							.loadUrl("http://wapclient.tvportal.example/pindao.php");
					break;
				case R.id.textView_3:
					setTimer();
					myWebView.loadUrl("http://wapclient.tvportal.example/about/");
					break;

				default:
					break;
				}

			}

		} else {

			new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
					.setMessage("网络不可用,请检查网络")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		}

	}

	private void registerHomeReceiver() {
		receiver = new HomeReceiver();
		// HomeReceiver is called for system-dialog close broadcasts; it stays registered until
		// onDestroy.
		IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(receiver, filter);
	}

	private void unregisterHomeReceiver(){
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		// Cancelling both timers stops further handler messages from arriving after the activity
		// is gone.
		timer.cancel();
		timeoutTimer.cancel();
		PlayHelper.dismissProgressDialog();
		super.onDestroy();
		unregisterHomeReceiver();
	}
}
