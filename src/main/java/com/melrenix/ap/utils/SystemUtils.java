/*
 * Gathers device identifiers and network details: the telephony IDs, the active network's type
 * name and an MD5 hash of ANDROID_ID. The telephony getters and the hash return "" on failure
 * instead of throwing. getNetType shares Helpers.getActiveNetwork, so both classes see the same
 * notion of the current network.
 */
package com.melrenix.ap.utils;

import android.content.Context;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.melrenix.ap.dataloader.common.StringHttpTask;

import java.security.MessageDigest;

public class SystemUtils {

	public static String getIMEI(Context context) {
		try {
			// A missing permission throws SecurityException, and a null TelephonyManager throws
			// NullPointerException; the catch below handles both.
			String imei = getTelephony(context).getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {// 没有权限或没有电话模块
			return "";
		}
	}

	public static String getImsi(Context context) {
		try {
			String imsi = getTelephony(context).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 当前网络类型名, 无网络时为 ""
	 */
	public static String getNetType(Context context) {
		NetworkInfo info = Helpers.getActiveNetwork(context);
		return info == null ? "" : info.getTypeName();
	}

	/**
	 * ANDROID_ID 的 MD5 (十六进制)
	 */
	public static String getMd5UniqueID(Context context) {
		// ANDROID_ID may be null; String.valueOf then hashes the text "null" instead of failing.
		String androidId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// The 16-byte digest is turned into a hex string by StringHttpTask.bytes2HexString.
			return StringHttpTask.bytes2HexString(md5.digest(String.valueOf(
					androidId).getBytes("UTF-8")));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Can be null when the service is missing, so callers rely on their own catch.
	 */
	private static TelephonyManager getTelephony(Context context) {
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
