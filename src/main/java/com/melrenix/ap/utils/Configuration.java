package com.melrenix.ap.utils;

/**
 * 请求类型
 */
public class Configuration {
	// 用户激活
	public static final int USER_ACTIVE_POST = 1;
}
