// Stand-in for RongCloud's io.rong.message.TextMessage: a text chat message ("RC:TxtMsg").
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage extends RongIMClient.MessageContent {
	public static final String OBJECT_NAME = "RC:TxtMsg";

	private final String content;

	private TextMessage(String content) {
		this.content = content;
	}

	/** from the relay's JSON */
	public TextMessage(JSONObject json) {
		this(json.optString("content", ""));
	}

	public static TextMessage obtain(String text) {
		return new TextMessage(text);
	}

	public String getContent() {
		return content;
	}

	@Override
	public String getObjectName() {
		return OBJECT_NAME;
	}

	@Override
	public JSONObject encode() throws JSONException {
		return new JSONObject().put("content", content);
	}

	public static final Parcelable.Creator<TextMessage> CREATOR = new Parcelable.Creator<TextMessage>() {
		@Override
		public TextMessage createFromParcel(Parcel source) {
			return (TextMessage) fromParcel(OBJECT_NAME, source);
		}

		@Override
		public TextMessage[] newArray(int size) {
			return new TextMessage[size];
		}
	};
}
