// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuth: the app's Weibo key, redirect URL and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
	private final String appKey;

	/** redirectUrl and scope are not needed by the stand-in */
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}
}
