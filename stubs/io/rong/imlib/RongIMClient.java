// Stand-in for the RongCloud IM library (io.rong.imlib): the data types that the app and the RongIM stand-in share.
package io.rong.imlib;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class RongIMClient {

	private RongIMClient() {
	}

	/** 会话类型 */
	public enum ConversationType {
		PRIVATE
	}

	/** 用户信息: id, 名称, 头像 */
	public static class UserInfo {
		private final String userId;
		private final String name;
		private final String portraitUri;

		public UserInfo(String userId, String name, String portraitUri) {
			this.userId = userId;
			this.name = name;
			this.portraitUri = portraitUri;
		}

		public String getUserId() {
			return userId;
		}

		public String getName() {
			return name;
		}

		public String getPortraitUri() {
			return portraitUri;
		}
	}

	/**
	 * 消息内容. Each kind has a relay name (objectName) and a JSON form; the Parcelable form is that JSON text,
	 * and each subclass has its own CREATOR.
	 */
	public static abstract class MessageContent implements Parcelable {

		/** "RC:TxtMsg", "RC:VcMsg", "RC:ImgMsg", "RC:LBSMsg" or "RC:ImgTextMsg" */
		public abstract String getObjectName();

		/** JSON form sent through the relay */
		public abstract JSONObject encode() throws JSONException;

		/** Builds the content from its relay name and JSON text; null for an unknown name. */
		public static MessageContent decode(String objectName, String json) throws JSONException {
			JSONObject o = new JSONObject(json);
			if (TextMessage.OBJECT_NAME.equals(objectName)) {
				return new TextMessage(o);
			} else if (VoiceMessage.OBJECT_NAME.equals(objectName)) {
				return new VoiceMessage(o);
			} else if (ImageMessage.OBJECT_NAME.equals(objectName)) {
				return new ImageMessage(o);
			} else if (LocationMessage.OBJECT_NAME.equals(objectName)) {
				return new LocationMessage(o);
			} else if (RichContentMessage.OBJECT_NAME.equals(objectName)) {
				return new RichContentMessage(o);
			}
			return null;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			try {
				dest.writeString(encode().toString());
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		/** For the subclasses' CREATORs: reads back what writeToParcel wrote. */
		protected static MessageContent fromParcel(String objectName, Parcel source) {
			try {
				return decode(objectName, source.readString());
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** 一条消息 */
	public static class Message {
		private final String senderUserId;
		private final String targetId;
		private final String objectName;
		private final MessageContent content;
		private final long sentTime;

		public Message(String senderUserId, String targetId, MessageContent content, long sentTime) {
			this.senderUserId = senderUserId;
			this.targetId = targetId;
			this.objectName = content.getObjectName();
			this.content = content;
			this.sentTime = sentTime;
		}

		public String getSenderUserId() {
			return senderUserId;
		}

		public String getTargetId() {
			return targetId;
		}

		public String getObjectName() {
			return objectName;
		}

		public MessageContent getContent() {
			return content;
		}

		/** 发送时间 (ms) */
		public long getSentTime() {
			return sentTime;
		}
	}

	/** 会话: the other user, and the latest message exchanged with them */
	public static class Conversation {
		private final String targetId;
		private final Message latest;
		private final String senderUserName;

		public Conversation(String targetId, Message latest, String senderUserName) {
			this.targetId = targetId;
			this.latest = latest;
			this.senderUserName = senderUserName;
		}

		public String getTargetId() {
			return targetId;
		}

		/** 最后一条消息的内容 */
		public MessageContent getLatestMessage() {
			return latest.getContent();
		}

		/** 最后一条消息发送者的名称 */
		public String getSenderUserName() {
			return senderUserName;
		}

		/** 最后一条消息的时间 (ms) */
		public long getReceivedTime() {
			return latest.getSentTime();
		}
	}

	/** 连接回调 */
	public interface ConnectCallback {
		enum ErrorCode {
			/** the relay refused the token */
			TOKEN_INCORRECT,
			/** the relay could not be reached */
			NETWORK_ERROR,
			/** disconnect() came before the connection was made */
			DISCONNECTED
		}

		void onSuccess(String userId);

		void onError(ErrorCode errorCode);
	}

	/** 发送消息回调 */
	public interface SendMessageCallback {
		enum ErrorCode {
			/** no connection (connect has not succeeded) */
			NOT_CONNECTED,
			/** the relay refused the message */
			REJECTED,
			/** the relay could not be reached */
			NETWORK_ERROR
		}

		void onSuccess(int messageId);

		void onError(int messageId, ErrorCode errorCode);

		void onProgress(int messageId, int progress);
	}
}
