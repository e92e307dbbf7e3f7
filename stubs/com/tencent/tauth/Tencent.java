// Stand-in for QQ Connect's com.tencent.tauth.Tencent: login answers at once (on the main thread) with an openid and
// an access token made from the app id and the device id.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	/** 90 days, in seconds */
	private static final long EXPIRES_IN = 7776000;

	private final String appId;
	private final Context context;
	private boolean loggedIn;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context.getApplicationContext();
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	/** true once this instance has logged in */
	public boolean isSessionValid() {
		return loggedIn;
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (device == null)
			device = "device";
		final JSONObject json = new JSONObject();
		try {
			json.put("openid", id("openid", device));
			json.put("access_token", id("token", device));
			json.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loggedIn = true;
				listener.onComplete(json);
			}
		});
	}

	/** 32 upper-case hex digits, fixed for (kind, app id, device) */
	private String id(String kind, String device) {
		return UUID.nameUUIDFromBytes(("qq:" + kind + ":" + appId + ":" + device).getBytes())
				.toString().replace("-", "").toUpperCase();
	}
}
