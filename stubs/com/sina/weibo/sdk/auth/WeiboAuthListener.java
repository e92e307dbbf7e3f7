// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuthListener: the answer to a Weibo authorisation.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
	/** values: uid, access_token, expires_in (seconds, as text) */
	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onCancel();
}
