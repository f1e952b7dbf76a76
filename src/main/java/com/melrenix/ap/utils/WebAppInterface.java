package com.melrenix.ap.utils;

import android.content.Context;

/**
 * 注册给网页的 js 接口 (myInterfaceName)
 */
public class WebAppInterface {
	Context mContext;

	public WebAppInterface(Context c) {
		mContext = c;
	}
}
