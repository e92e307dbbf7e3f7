// Stand-in for Umeng share's com.umeng.socialize.controller.UMSocialService: postShare records the share (content and
// platform, see getLastShareContent/getLastSharePlatform) and answers success (200) at once.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

public class UMSocialService {
	private static String lastShareContent;
	private static SHARE_MEDIA lastSharePlatform;

	private String shareContent;

	UMSocialService() {
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		if (listener != null)
			listener.onStart();
		lastShareContent = shareContent;
		lastSharePlatform = platform;
		if (listener != null)
			listener.onComplete(platform, 200, new SocializeEntity());
	}

	public static String getLastShareContent() {
		return lastShareContent;
	}

	public static SHARE_MEDIA getLastSharePlatform() {
		return lastSharePlatform;
	}
}
