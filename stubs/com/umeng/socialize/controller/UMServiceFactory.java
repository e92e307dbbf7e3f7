// Stand-in for Umeng share's com.umeng.socialize.controller.UMServiceFactory: hands out the share service.
package com.umeng.socialize.controller;

public class UMServiceFactory {

	/** descriptor names the share service; the stand-in has one kind */
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
