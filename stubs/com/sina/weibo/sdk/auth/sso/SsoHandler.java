// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler: authorize answers at once (on the main thread)
// with a uid and an access token made from the app key and the device id; there is no Weibo client to return from.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {
	/** 90 days, in seconds */
	private static final String EXPIRES_IN = "7776000";

	private final Activity activity;
	private final WeiboAuth auth;

	public SsoHandler(Activity activity, WeiboAuth auth) {
		this.activity = activity;
		this.auth = auth;
	}

	public void authorize(final WeiboAuthListener listener) {
		String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (device == null)
			device = "device";
		final Bundle values = new Bundle();
		values.putString("uid", String.valueOf(
				UUID.nameUUIDFromBytes(("weibo:uid:" + auth.getAppKey() + ":" + device).getBytes())
						.getMostSignificantBits() & 0xFFFFFFFFFFL));
		values.putString("access_token", UUID.nameUUIDFromBytes(
				("weibo:token:" + auth.getAppKey() + ":" + device).getBytes()).toString().replace("-", ""));
		values.putString("expires_in", EXPIRES_IN);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** the answer already came from authorize: nothing to do */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
