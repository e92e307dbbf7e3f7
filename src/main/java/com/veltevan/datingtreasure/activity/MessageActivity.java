/*
 * Shows the chat message list and keeps it current by fetching it on every resume and again
 * whenever a date-message broadcast arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy, so those two calls must stay paired. Each fetch runs on mController
 * as a UIAsnTask. Its Handler refills models, the same list that MessageListAdapter draws from.
 * Tapping a row looks the friend up in mgr_friend, writes a fresh copy through
 * DatabaseHelper.setFriends and opens ChatActivity. The right title text opens ContactActivity.
 */
package com.veltevan.datingtreasure.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.veltevan.datingtreasure.DateContext;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.MessageListAdapter;
import com.veltevan.datingtreasure.app.db.model.GetChatMsgListModel;
import com.veltevan.datingtreasure.app.db.model.detail.MsgModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.DatabaseHelper;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private MessageListAdapter mMessageListAdapter;
	/**
	 * Shared with MessageListAdapter and refilled in place with clear then addAll, so the adapter
	 * sees new rows without being rebuilt.
	 */
	private List<MsgModel> models = new ArrayList<MsgModel>();
	MessageReceiver mMessageReceiver;
	private boolean is_load_finish=true;

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Only broadcasts from senders holding DateContext.PERMISSION_DATE_MSG reach this
		// receiver; the priority matters only for ordered broadcasts.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.veltevan.datingtreasure.datemsg");
		registerReceiver(mMessageReceiver, filter, DateContext.PERMISSION_DATE_MSG, null);
	}

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		// Paired with unregisterReceiver in onDestroy; removing either side leaves the receiver
		// registered or makes unregister throw.
		registerMessageReceiver();
		initParams(R.layout.activity_message_new, R.string.title_message);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		left_view.setVisibility(View.GONE);
		right_txt.setText("亲密好友");
		right_txt.setVisibility(View.VISIBLE);
		mXListView = (XListView) findViewById(R.id.xlistview);
		// Paging and pull-to-refresh are off, so the list changes only through onResume and the
		// broadcast.
		mXListView.setPullRefreshEnable(false);
		mXListView.setPullLoadEnable(false);
		mXListView.setOnItemClickListener(this);
		mMessageListAdapter = new MessageListAdapter(context, models, this,
				mgr_friend);
		mXListView.setAdapter(mMessageListAdapter);
		initLoadView();
		setLoad(LOAD_STATUS.loading);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_txt:
			ConfigUtil.goActivtiy(context, ContactActivity.class, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		String userId="";
		try{
			// The tapped position is one past the models index, so position 1 maps to
			// models.get(0). Any out-of-range position is swallowed and leaves userId empty, which
			// makes the tap do nothing.
			userId = models.get(position - 1).userId;
		}catch (Exception e) {}
		if (ConfigUtil.isEmpty(userId)) {
			return;
		}
		// A chat opens only for friends already stored in mgr_friend; with no stored record the
		// tap is ignored.
		UserInfoModel friend = mgr_friend.queryUserByUin(Integer.valueOf(userId));
		if (friend != null) {
			Bundle mBundle = new Bundle();
			mBundle.putInt("uin", Integer.valueOf(userId));
			mBundle.putString("nick_name", friend.nick_name);
			mBundle.putString("logo_url", friend.logo_url);
			mBundle.putString("s_logo_url", friend.s_logo_url);
			mBundle.putInt("genter", friend.genter);
			
			// A new record is built from the stored fields plus the uin parsed from userId and
			// written back before the chat screen starts.
			UserInfoModel friend_new=new UserInfoModel(Integer.valueOf(userId),
					friend.logo_url,
					friend.s_logo_url,
					friend.nick_name,
					friend.genter);
			DatabaseHelper.setFriends(context, Integer.valueOf(userId), mgr_friend,
					friend_new);
			
			ConfigUtil.goActivtiyForResult(context, ChatActivity.class,
					mBundle);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches each time the screen comes back to the foreground, for example after leaving
		// ChatActivity.
		getMsglist();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode ==KeyEvent.KEYCODE_BACK){
			// 屏蔽返回键
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	private void getMsglist() {
		// The no-argument Handler binds to the calling thread's looper; onResume and onReceive
		// both run on the main thread, so models and the adapter are changed there.
		UIAsnTask mUIAsnTask = new UIAsnTask(context,new Handler() {
					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {
						case 1:
							setLoad(LOAD_STATUS.load_finish);
							if (msg.obj != null) {
								try {
									GetChatMsgListModel entity = (GetChatMsgListModel) msg.obj;
									// A non-empty result replaces the rows. An empty result keeps
									// the previous rows while the load view switches to no data.
									if (!ConfigUtil.isEmpty(entity.msg_list)) {
										models.clear();
										models.addAll(entity.msg_list);
								
										mMessageListAdapter.notifyDataSetChanged();
									}
									if (ConfigUtil.isEmpty(entity.msg_list)) {
										setLoad(LOAD_STATUS.load_no_data);
									} else {
										setLoad(LOAD_STATUS.load_finish);
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							break;
						default:
							break;
						}
						
						// Runs for every message code, failures included, so the list's loading
						// state is always ended.
						onLoad();
					}

				}, null, BaseHandlerUI.get_chat_msg_code);
		mController.execute(mUIAsnTask);
	}

	class ProgressBarAsyncTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return null;

		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				mMessageListAdapter.notifyDataSetChanged();
				setLoad(LOAD_STATUS.load_finish);
				is_load_finish=true;
			} catch (Exception e) {
			}
		}
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.veltevan.datingtreasure.datemsg".equals(intent.getAction())) {
				getMsglist();
			}
		}
	}

}
