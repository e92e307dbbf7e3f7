// Stand-in for QQ Connect's com.tencent.tauth.IUiListener: the answer to a QQ login.
package com.tencent.tauth;

public interface IUiListener {
	/** response: a JSONObject with openid, access_token, expires_in */
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
