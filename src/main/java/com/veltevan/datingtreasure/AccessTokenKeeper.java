/*
 * Persists a Weibo OAuth2 token's uid, token string and expiry time in a private SharedPreferences
 * file so they survive restarts; each call overwrites the values written by the previous call.
 */
package com.veltevan.datingtreasure;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博授权令牌保存到 SharedPreferences
 */
public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_TIME = "expires_time";

	/** 保存 uid、access_token 和过期时间 */
	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(KEY_UID, token.getUid());
		editor.putString(KEY_ACCESS_TOKEN, token.getToken());
		editor.putLong(KEY_EXPIRES_TIME, token.getExpiresTime());
		// commit() writes synchronously before the method returns, so a read right after sees the
		// new token; a null token fails earlier with a NullPointerException at getUid().
		editor.commit();
	}
}
