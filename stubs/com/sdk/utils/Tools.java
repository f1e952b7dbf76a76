/*
 * 替身: 视频 SDK 的字符串工具, 交给 commons-lang 的 StringUtils.
 */
package com.sdk.utils;

import org.apache.commons.lang.StringUtils;

public class Tools {

	public static String substringBetween(String str, String open, String close) {
		return StringUtils.substringBetween(str, open, close);
	}
}
