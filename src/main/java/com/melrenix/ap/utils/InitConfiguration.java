/*
 * Mutable static string settings shared app-wide; each keeps its default until startup loading
 * replaces it, e.g. PUBLISH_CHANNEL "0" becomes "1001" in tests.
 */
package com.melrenix.ap.utils;

/**
 * 初始化配置信息, 由 MainActivity.parseJson 从 assets/initconfig.txt 读入
 */
public class InitConfiguration {
	public static String PUBLISH_CHANNEL_NAME = "";
	public static String INDEX_RECOMM_IMG = "0";
	public static String PUBLISH_CHANNEL = "0";
	public static String DEFINED_CATEGORY_NUM = "0";
	public static String INDEX_SELECT = "0";
	public static String PS = "0";
}
