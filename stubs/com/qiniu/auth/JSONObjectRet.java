// Stand-in for Qiniu cloud storage's com.qiniu.auth.JSONObjectRet: the answer to an upload, on the main thread.
package com.qiniu.auth;

import org.json.JSONObject;

public abstract class JSONObjectRet {

	/** bytes sent so far of total */
	public abstract void onProcess(long current, long total);

	/** the storage's reply, {"hash": ..., "key": ...} */
	public abstract void onSuccess(JSONObject resp);

	public abstract void onFailure(Exception ex);
}
