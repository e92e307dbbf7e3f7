// Stand-in for Umeng push's com.umeng.message.PushAgent: there is no push service here, so it does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static final PushAgent sInstance = new PushAgent();

	private PushAgent() {
	}

	public static PushAgent getInstance(Context context) {
		return sInstance;
	}

	public void onAppStart() {
	}

	public void enable() {
	}
}
