// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory: the IWXAPI it makes takes each request and
// keeps the last one (getLastReq); there is no WeChat client to answer it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	private static SendAuth.Req lastReq;

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean sendReq(SendAuth.Req req) {
				lastReq = req;
				return true;
			}
		};
	}

	/** the last request that any IWXAPI took */
	public static SendAuth.Req getLastReq() {
		return lastReq;
	}
}
