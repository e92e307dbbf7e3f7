/*
 * Lazily created singleton that turns RongCloud message delivery into app broadcasts and holds the
 * pending location callback between the chat and the location picker. init must run before
 * receiveMessage's listener fires, because the listener sends through the stored context and would
 * throw a NullPointerException without it.
 */
package com.veltevan.datingtreasure;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIM.LocationProvider.LocationCallback;
import io.rong.imlib.RongIMClient;

/**
 * 应用级上下文：接收聊天消息并广播未读数；保存聊天位置请求的回调
 */
public class DateContext {

	/** 收到新消息的广播 */
	public static final String ACTION_DATE_MSG = "com.veltevan.datingtreasure.datemsg";
	/** 收发这个广播都要有的权限（清单里声明为 signature 级），别的应用发不进来 */
	public static final String PERMISSION_DATE_MSG = "com.veltevan.datingtreasure.permission.DATE_MSG";

	private static DateContext mDateContext;
	private Context mContext;
	private LocationCallback mLastLocationCallback;

	public static synchronized DateContext getInstance() {
		if (mDateContext == null) {
			mDateContext = new DateContext();
		}
		return mDateContext;
	}

	/** 由 Application 调用 */
	public void init(Context context) {
		// Keeps the application context rather than the passed one, so the singleton does not keep
		// an activity alive.
		mContext = context.getApplicationContext();
	}

	/**
	 * 注册消息接收监听：每收到一条消息发一次广播，extras 为 unread_num（全部会话的未读总数，int）
	 * 和 uin（发送者，int）
	 */
	public void receiveMessage() {
		RongIM.getInstance().setReceiveMessageListener(new RongIM.OnReceiveMessageListener() {
			@Override
			public void onReceived(RongIMClient.Message message, int left) {
				// Stays 0 when the sender id is not a plain integer, so the broadcast still goes
				// out, carrying uin 0.
				int uin = 0;
				try {
					uin = Integer.parseInt(message.getSenderUserId());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(ACTION_DATE_MSG);
				// Counts every conversation, not just the sender's, and is read at the moment each
				// message arrives.
				intent.putExtra("unread_num", RongIM.getInstance().getTotalUnreadCount());
				intent.putExtra("uin", uin);
				mContext.sendBroadcast(intent, PERMISSION_DATE_MSG);
			}
		});
	}

	/** 聊天中请求发送位置时的回调，位置页选好后交给它 */
	public void setLastLocationCallback(LocationCallback callback) {
		mLastLocationCallback = callback;
	}

	public LocationCallback getLastLocationCallback() {
		return mLastLocationCallback;
	}
}
