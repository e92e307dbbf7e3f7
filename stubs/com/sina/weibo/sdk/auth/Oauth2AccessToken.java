// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.Oauth2AccessToken: the uid, access token and expiry that a
// Weibo authorisation answered.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
	private final String uid;
	private final String token;
	/** ms since the epoch */
	private final long expiresTime;

	private Oauth2AccessToken(String uid, String token, long expiresTime) {
		this.uid = uid;
		this.token = token;
		this.expiresTime = expiresTime;
	}

	/** from the Bundle of WeiboAuthListener.onComplete: uid, access_token, expires_in (seconds) */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		long expiresIn = 0;
		try {
			expiresIn = Long.parseLong(values.getString("expires_in", "0"));
		} catch (NumberFormatException e) {
			// 无有效期: 视为过期
		}
		return new Oauth2AccessToken(values.getString("uid", ""), values.getString("access_token", ""),
				System.currentTimeMillis() + expiresIn * 1000);
	}

	/** a token that has not expired */
	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
