// Stand-in for RongCloud's chat screen (io.rong.imkit.view.ConversationView): lists the private conversation with the
// user named by the activity's intent data (query parameter targetId), and sends text ("发送") and, through the
// location provider, locations ("位置"). Opening it clears the conversation's unread count.
package io.rong.imkit.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConversationType;
import io.rong.imlib.RongIMClient.SendMessageCallback;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class ConversationView extends LinearLayout {
	private final String targetId;
	private final ScrollView scroll;
	private final LinearLayout list;
	private final EditText input;

	/** redraws the list when a message is sent or received; the conversation is open, so it stays read */
	private final Runnable observer = new Runnable() {
		@Override
		public void run() {
			markRead();
			refresh();
		}
	};

	public ConversationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		Uri data = context instanceof Activity ? ((Activity) context).getIntent().getData() : null;
		targetId = data == null ? null : data.getQueryParameter("targetId");

		scroll = new ScrollView(context);
		list = new LinearLayout(context);
		list.setOrientation(VERTICAL);
		scroll.addView(list, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(HORIZONTAL);
		Button location = new Button(context);
		location.setText("位置");
		location.setTag("rc_location");
		location.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLocation();
			}
		});
		bar.addView(location, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		input = new EditText(context);
		input.setTag("rc_input");
		bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		Button send = new Button(context);
		send.setText("发送");
		send.setTag("rc_send");
		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText();
			}
		});
		bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		markRead();
		refresh();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		RongIM.getInstance().registerConversationObserver(observer);
		observer.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		RongIM.getInstance().unregisterConversationObserver(observer);
		super.onDetachedFromWindow();
	}

	private void markRead() {
		if (targetId != null)
			RongIM.getInstance().clearMessagesUnreadStatus(ConversationType.PRIVATE, targetId);
	}

	/** one row per message: sender name (opens the user) and content (handed to the behaviour listener) */
	private void refresh() {
		list.removeAllViews();
		if (targetId == null)
			return;
		List<RongIMClient.Message> messages = RongIM.getInstance().getMessages(ConversationType.PRIVATE, targetId);
		for (final RongIMClient.Message m : messages) {
			LinearLayout row = new LinearLayout(getContext());
			row.setOrientation(HORIZONTAL);
			TextView name = new TextView(getContext());
			RongIMClient.UserInfo info = RongIM.getUserInfo(m.getSenderUserId());
			final RongIMClient.UserInfo user = info != null ? info
					: new RongIMClient.UserInfo(m.getSenderUserId(), m.getSenderUserId(), null);
			name.setText(user.getName() + "：");
			name.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
					if (l != null)
						l.onClickUserPortrait(getContext(), ConversationType.PRIVATE, user);
				}
			});
			TextView content = new TextView(getContext());
			content.setText(summary(m.getContent()));
			content.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
					if (l != null)
						l.onClickMessage(getContext(), m);
				}
			});
			row.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			row.addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			list.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		scroll.post(new Runnable() {
			@Override
			public void run() {
				scroll.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	private static String summary(RongIMClient.MessageContent c) {
		if (c instanceof TextMessage)
			return ((TextMessage) c).getContent();
		if (c instanceof RichContentMessage)
			return ((RichContentMessage) c).getTitle();
		if (c instanceof LocationMessage)
			return "[位置] " + ((LocationMessage) c).getPoi();
		if (c instanceof VoiceMessage)
			return "[语音]";
		if (c instanceof ImageMessage)
			return "[图片]";
		return "";
	}

	private void sendText() {
		final String text = input.getText().toString().trim();
		if (targetId == null || text.length() == 0)
			return;
		input.setText("");
		send(TextMessage.obtain(text), text);
	}

	private void startLocation() {
		RongIM.LocationProvider provider = RongIM.getLocationProvider();
		if (provider == null || targetId == null)
			return;
		provider.onStartLocation(getContext(), new RongIM.LocationProvider.LocationCallback() {
			@Override
			public void onSuccess(LocationMessage message) {
				send(message, null);
			}

			@Override
			public void onFailure(String msg) {
				Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** sends content; on failure the typed text (if any) goes back into the empty input */
	private void send(RongIMClient.MessageContent content, final String typed) {
		RongIM.getInstance().sendMessage(ConversationType.PRIVATE, targetId, content, new SendMessageCallback() {
			@Override
			public void onSuccess(int messageId) {
			}

			@Override
			public void onError(int messageId, ErrorCode errorCode) {
				if (typed != null && input.getText().length() == 0)
					input.setText(typed);
				Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onProgress(int messageId, int progress) {
			}
		});
	}
}
