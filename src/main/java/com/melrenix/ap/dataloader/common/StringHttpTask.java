/*
 * Fetches a URL as UTF-8 text and hands it to a DataLoaderFinish listener. Set the URL and
 * listener, optionally request data, then call execute(); doInBackground sends a form POST when
 * request data is present, otherwise a GET, and onPostExecute passes the body, or null, to
 * downloadEnd.
 */
package com.melrenix.ap.dataloader.common;

import android.annotation.SuppressLint;
import android.net.http.AndroidHttpClient;

import com.melrenix.ap.dataloader.net.DataLoaderFinish;
import com.melrenix.ap.utils.InitConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class StringHttpTask extends HttpTask {

	DataLoaderFinish dataFinish;
	/**
	 * Separate from the base class url: doInBackground reads this field, and execute copies it
	 * into the base field.
	 */
	String url;

	public StringHttpTask(String tag) {
		super(tag);
	}

	/**
	 * Masking with 0xFF keeps negative bytes to two digits; for example {0x0A, (byte) 0xFF} gives
	 * "0AFF".
	 */
	public static String bytes2HexString(byte[] b) {
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret += hex.toUpperCase();
		}
		return ret;
	}

	@SuppressLint("NewApi")
	@Override
	protected Object doInBackground(byte[] requestData) {
		if (url == null)
			return null;
		HttpRequestBase request = null;
		boolean isGet = true;
		// 如果有参数
		if ((requestData != null) && (requestData.length > 0)) {
			String params = new String(requestData);
			String[] ps = params.split("&");
			isGet = false;
			request = new HttpPost(url);
			try {
				List<NameValuePair> values = new ArrayList<NameValuePair>(ps.length);
				for (String str : ps) {
					// Name is the text before the first '=', value the rest, so "a=b=c" sends a
					// with "b=c"; "b=" and "c" split to one element and are dropped.
					String[] temp = str.split("=");
					String value = StringUtils.substringAfter(str, "=");
					String name = StringUtils.substringBefore(str, "=");
					if (temp.length > 1)
						values.add(new BasicNameValuePair(name, value));
				}
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(values, HTTP.UTF_8));
			} catch (Exception e) {
				// If building the entity fails, the POST is still sent without a body.
				e.printStackTrace();
			}
		} else
			request = new HttpGet(url);
		// 创建HttpClient
		AndroidHttpClient httpClient = AndroidHttpClient.newInstance("ytv_" + InitConfiguration.PUBLISH_CHANNEL);
		try {
			HttpResponse httpResponse;
			if (isGet)
				httpResponse = httpClient.execute((HttpGet) request);
			else
				httpResponse = httpClient.execute((HttpPost) request);
			// 返回状态
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only status 200 yields a body; any other status or an IOException ends in null.
			if (statusCode == 200) {
				// 返回数据
				HttpEntity entity = httpResponse.getEntity();
				return EntityUtils.toString(entity, HTTP.UTF_8);
			}
		} catch (IOException e) {
		} finally {
			httpClient.close();
		}

		return null;
	}

	/**
	 * Ignores null and the literal string "null", keeping any earlier URL; otherwise stores it
	 * trimmed.
	 */
	public final void setUrl(String url) {
		if ((url != null) && (!url.equals("null"))) {
			this.url = url.trim();
		}
	}

	public final void execute() {
		super.execute(new Object[] { url });
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Runs on the handler's thread; setOnfinish must have been called before the result
		// arrives.
		dataFinish.downloadEnd(this, result);
	}

	public final void setOnfinish(DataLoaderFinish dataFinish) {
		this.dataFinish = dataFinish;
	}
}
