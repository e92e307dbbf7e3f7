// Stand-in for RongCloud's IM kit (io.rong.imkit.RongIM): a small working IM client over the local server's relay
// (http://api.example/im/connect, /im/send, /im/fetch). Conversations and unread counts are kept in memory per
// signed-in user; while connected a daemon thread fetches new messages every 500 ms. Callbacks run on the main thread.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectCallback;
import io.rong.imlib.RongIMClient.ConversationType;
import io.rong.imlib.RongIMClient.SendMessageCallback;
import io.rong.imlib.RongIMClient.UserInfo;
import io.rong.message.LocationMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RongIM {
	private static final String RELAY = "http://api.example/im/";
	private static final long POLL_INTERVAL = 500;

	private static final RongIM sInstance = new RongIM();

	private static ConversationBehaviorListener sBehaviorListener;
	private static LocationProvider sLocationProvider;
	private static GetUserInfoProvider sUserInfoProvider;
	private static GetFriendsProvider sFriendsProvider;

	private final Object lock = new Object();
	/** the application whose local store this is */
	private Context app;
	/** 当前连接: IM token and user id, null when not connected */
	private String token;
	private String userId;
	/** bumped by every connect/disconnect; a poller or a connect reply of an older session stops */
	private int session;
	private int nextMessageId = 1;
	/** user id → (target id → conversation) */
	private final Map<String, Map<String, Conv>> store = new HashMap<String, Map<String, Conv>>();
	private final List<Runnable> observers = new ArrayList<Runnable>();
	private OnReceiveMessageListener receiveListener;

	/** one conversation's messages (oldest first) and unread count */
	private static class Conv {
		final List<RongIMClient.Message> messages = new ArrayList<RongIMClient.Message>();
		int unread;
	}

	private RongIM() {
	}

	public static RongIM getInstance() {
		return sInstance;
	}

	/**
	 * 初始化: appKey and the notification icon are not used. The local store belongs to the application: a new one
	 * (a new device, as in each test) starts with no conversations and no conversation views.
	 */
	public static void init(Context context, String appKey, int iconRes) {
		Context app = context.getApplicationContext();
		synchronized (sInstance.lock) {
			if (sInstance.app != app) {
				sInstance.app = app;
				sInstance.store.clear();
				sInstance.observers.clear();
			}
		}
	}

	/** 连接: the relay checks the token and answers the user id */
	public static void connect(final String token, final ConnectCallback callback) {
		final int s;
		synchronized (sInstance.lock) {
			s = ++sInstance.session;
			sInstance.token = null;
			sInstance.userId = null;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				sInstance.doConnect(s, token == null ? "" : token, callback);
			}
		}, "RongIM-connect").start();
	}

	public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
		sBehaviorListener = listener;
	}

	public static void setLocationProvider(LocationProvider provider) {
		sLocationProvider = provider;
	}

	/** isCacheUserInfo is ignored: the provider is asked each time */
	public static void setGetUserInfoProvider(GetUserInfoProvider provider, boolean isCacheUserInfo) {
		sUserInfoProvider = provider;
	}

	public static void setGetFriendsProvider(GetFriendsProvider provider) {
		sFriendsProvider = provider;
	}

	/** 断开连接: stops fetching; isReceivePush is ignored */
	public void disconnect(boolean isReceivePush) {
		synchronized (lock) {
			session++;
			token = null;
			userId = null;
		}
	}

	public void setReceiveMessageListener(OnReceiveMessageListener listener) {
		receiveListener = listener;
	}

	/**
	 * 会话列表, newest first. When connected it first fetches from the relay (blocking: call it off the main thread).
	 */
	public List<RongIMClient.Conversation> getConversationList() {
		int s;
		synchronized (lock) {
			s = session;
		}
		fetch(s);
		List<RongIMClient.Message> latest = new ArrayList<RongIMClient.Message>();
		List<String> targets = new ArrayList<String>();
		synchronized (lock) {
			Map<String, Conv> convs = userId == null ? null : store.get(userId);
			if (convs != null) {
				List<Map.Entry<String, Conv>> entries = new ArrayList<Map.Entry<String, Conv>>(convs.entrySet());
				Collections.sort(entries, new Comparator<Map.Entry<String, Conv>>() {
					@Override
					public int compare(Map.Entry<String, Conv> a, Map.Entry<String, Conv> b) {
						long ta = last(a.getValue()).getSentTime();
						long tb = last(b.getValue()).getSentTime();
						return ta < tb ? 1 : (ta > tb ? -1 : 0);
					}
				});
				for (Map.Entry<String, Conv> e : entries) {
					targets.add(e.getKey());
					latest.add(last(e.getValue()));
				}
			}
		}
		List<RongIMClient.Conversation> list = new ArrayList<RongIMClient.Conversation>();
		for (int i = 0; i < targets.size(); i++) {
			RongIMClient.Message m = latest.get(i);
			list.add(new RongIMClient.Conversation(targets.get(i), m, getUserName(m.getSenderUserId())));
		}
		return list;
	}

	/** 某会话的未读消息数 */
	public int getUnreadCount(ConversationType conversationType, String targetId) {
		synchronized (lock) {
			Conv c = conv(targetId);
			return c == null ? 0 : c.unread;
		}
	}

	/** 所有会话的未读消息数 */
	public int getTotalUnreadCount() {
		synchronized (lock) {
			int n = 0;
			Map<String, Conv> convs = userId == null ? null : store.get(userId);
			if (convs != null) {
				for (Conv c : convs.values()) {
					n += c.unread;
				}
			}
			return n;
		}
	}

	/** 发送消息: the message joins the conversation once the relay has taken it */
	public void sendMessage(ConversationType conversationType, final String targetId,
			final RongIMClient.MessageContent content, final SendMessageCallback callback) {
		final int messageId;
		final String t, me;
		final int s;
		synchronized (lock) {
			messageId = nextMessageId++;
			t = token;
			me = userId;
			s = session;
		}
		if (t == null) {
			post(new Runnable() {
				@Override
				public void run() {
					if (callback != null)
						callback.onError(messageId, SendMessageCallback.ErrorCode.NOT_CONNECTED);
				}
			});
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				SendMessageCallback.ErrorCode error = null;
				try {
					JSONObject reply = post("send", "token", t, "targetId", targetId, "objectName",
							content.getObjectName(), "content", content.encode().toString());
					if (reply.optInt("code", -1) == 0) {
						long sentTime = reply.optLong("sentTime", System.currentTimeMillis());
						synchronized (lock) {
							Conv c = store(me, targetId);
							c.messages.add(new RongIMClient.Message(me, targetId, content, sentTime));
						}
					} else {
						error = SendMessageCallback.ErrorCode.REJECTED;
					}
				} catch (IOException e) {
					error = SendMessageCallback.ErrorCode.NETWORK_ERROR;
				} catch (JSONException e) {
					error = SendMessageCallback.ErrorCode.REJECTED;
				}
				final SendMessageCallback.ErrorCode err = error;
				post(new Runnable() {
					@Override
					public void run() {
						if (err == null)
							notifyObservers();
						if (callback == null)
							return;
						if (err == null)
							callback.onSuccess(messageId);
						else
							callback.onError(messageId, err);
					}
				});
			}
		}, "RongIM-send").start();
	}

	// ---- used by io.rong.imkit.view.ConversationView ----

	/** 某会话的消息, oldest first */
	public List<RongIMClient.Message> getMessages(ConversationType conversationType, String targetId) {
		synchronized (lock) {
			Conv c = conv(targetId);
			return c == null ? new ArrayList<RongIMClient.Message>()
					: new ArrayList<RongIMClient.Message>(c.messages);
		}
	}

	/** 清除某会话的未读数 */
	public void clearMessagesUnreadStatus(ConversationType conversationType, String targetId) {
		synchronized (lock) {
			Conv c = conv(targetId);
			if (c != null)
				c.unread = 0;
		}
	}

	/** The observer runs on the main thread whenever a message is sent or received. */
	public void registerConversationObserver(Runnable observer) {
		synchronized (lock) {
			observers.add(observer);
		}
	}

	public void unregisterConversationObserver(Runnable observer) {
		synchronized (lock) {
			observers.remove(observer);
		}
	}

	public static ConversationBehaviorListener getConversationBehaviorListener() {
		return sBehaviorListener;
	}

	public static LocationProvider getLocationProvider() {
		return sLocationProvider;
	}

	/** From the user info provider; null when it has none. */
	public static UserInfo getUserInfo(String userId) {
		GetUserInfoProvider p = sUserInfoProvider;
		return p == null || userId == null ? null : p.getUserInfo(userId);
	}

	// ---- internals ----

	private static String getUserName(String userId) {
		UserInfo info = getUserInfo(userId);
		return info == null || info.getName() == null ? "" : info.getName();
	}

	private static RongIMClient.Message last(Conv c) {
		return c.messages.get(c.messages.size() - 1);
	}

	/** the current user's conversation with targetId (caller holds lock) */
	private Conv conv(String targetId) {
		if (userId == null)
			return null;
		Map<String, Conv> convs = store.get(userId);
		return convs == null ? null : convs.get(targetId);
	}

	/** user's conversation with targetId, created when missing (caller holds lock) */
	private Conv store(String user, String targetId) {
		Map<String, Conv> convs = store.get(user);
		if (convs == null) {
			convs = new LinkedHashMap<String, Conv>();
			store.put(user, convs);
		}
		Conv c = convs.get(targetId);
		if (c == null) {
			c = new Conv();
			convs.put(targetId, c);
		}
		return c;
	}

	private void doConnect(final int s, String t, final ConnectCallback callback) {
		ConnectCallback.ErrorCode error = null;
		String id = null;
		try {
			JSONObject reply = post("connect", "token", t);
			if (reply.optInt("code", -1) == 0 && reply.has("userId")) {
				id = reply.getString("userId");
			} else {
				error = ConnectCallback.ErrorCode.TOKEN_INCORRECT;
			}
		} catch (IOException e) {
			error = ConnectCallback.ErrorCode.NETWORK_ERROR;
		} catch (JSONException e) {
			error = ConnectCallback.ErrorCode.TOKEN_INCORRECT;
		}
		if (error == null) {
			synchronized (lock) {
				if (session == s) {
					token = t;
					userId = id;
				} else {
					error = ConnectCallback.ErrorCode.DISCONNECTED;
				}
			}
		}
		if (error == null)
			startPolling(s);
		final ConnectCallback.ErrorCode err = error;
		final String uid = id;
		post(new Runnable() {
			@Override
			public void run() {
				if (callback == null)
					return;
				if (err == null)
					callback.onSuccess(uid);
				else
					callback.onError(err);
			}
		});
	}

	private void startPolling(final int s) {
		Thread poller = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(POLL_INTERVAL);
					} catch (InterruptedException e) {
						return;
					}
					if (!fetch(s))
						return;
				}
			}
		}, "RongIM-poller");
		poller.setDaemon(true);
		poller.start();
	}

	/**
	 * Fetches new messages of session s from the relay, adds them to their conversations and hands them to the
	 * receive listener on the main thread. Returns false once s is no longer the current session.
	 */
	private boolean fetch(int s) {
		String t, me;
		synchronized (lock) {
			if (session != s || token == null)
				return false;
			t = token;
			me = userId;
		}
		JSONArray arr;
		try {
			JSONObject reply = post("fetch", "token", t);
			if (reply.optInt("code", -1) != 0)
				return true;
			arr = reply.optJSONArray("messages");
		} catch (IOException e) {
			return true;
		} catch (JSONException e) {
			return true;
		}
		if (arr == null || arr.length() == 0)
			return true;
		final List<RongIMClient.Message> received = new ArrayList<RongIMClient.Message>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject o = arr.optJSONObject(i);
			if (o == null)
				continue;
			try {
				RongIMClient.MessageContent content = RongIMClient.MessageContent.decode(o.optString("objectName"),
						o.optString("content", "{}"));
				if (content == null)
					continue;
				received.add(new RongIMClient.Message(o.optString("senderId"), o.optString("targetId"), content,
						o.optLong("sentTime", System.currentTimeMillis())));
			} catch (JSONException e) {
				// 内容无法解析: 跳过
			}
		}
		synchronized (lock) {
			for (RongIMClient.Message m : received) {
				boolean mine = me.equals(m.getSenderUserId());
				Conv c = store(me, mine ? m.getTargetId() : m.getSenderUserId());
				c.messages.add(m);
				if (!mine)
					c.unread++;
			}
		}
		post(new Runnable() {
			@Override
			public void run() {
				notifyObservers();
				OnReceiveMessageListener l = receiveListener;
				if (l == null)
					return;
				for (int i = 0; i < received.size(); i++) {
					l.onReceived(received.get(i), received.size() - 1 - i);
				}
			}
		});
		return true;
	}

	private void notifyObservers() {
		List<Runnable> copy;
		synchronized (lock) {
			copy = new ArrayList<Runnable>(observers);
		}
		for (Runnable r : copy) {
			r.run();
		}
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** POSTs a url-encoded form (name, value, name, value ...) to the relay and reads the JSON reply. */
	private static JSONObject post(String path, String... form) throws IOException, JSONException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2) {
			if (i > 0)
				body.append('&');
			body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(RELAY + path).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			return new JSONObject(buf.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}

	// ---- listeners and providers ----

	/** 会话界面点击 */
	public interface ConversationBehaviorListener {
		boolean onClickUserPortrait(Context context, ConversationType conversationType, UserInfo user);

		boolean onClickMessage(Context context, RongIMClient.Message message);
	}

	/** 地理位置提供者 */
	public interface LocationProvider {
		void onStartLocation(Context context, LocationCallback callback);

		interface LocationCallback {
			void onSuccess(LocationMessage message);

			void onFailure(String msg);
		}
	}

	/** 用户信息提供者 */
	public interface GetUserInfoProvider {
		UserInfo getUserInfo(String userId);
	}

	/** 好友列表提供者 */
	public interface GetFriendsProvider {
		List<UserInfo> getFriends();
	}

	/** 收到消息; left: how many more of this batch follow */
	public interface OnReceiveMessageListener {
		void onReceived(RongIMClient.Message message, int left);
	}
}
