// Stand-in for RongCloud's io.rong.message.VoiceMessage: a voice chat message ("RC:VcMsg"). The app only tells it
// apart in the chat list, so it carries its relay JSON as received.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

public class VoiceMessage extends RongIMClient.MessageContent {
	public static final String OBJECT_NAME = "RC:VcMsg";

	private final JSONObject json;

	/** from the relay's JSON */
	public VoiceMessage(JSONObject json) {
		this.json = json;
	}

	@Override
	public String getObjectName() {
		return OBJECT_NAME;
	}

	@Override
	public JSONObject encode() {
		return json;
	}

	public static final Parcelable.Creator<VoiceMessage> CREATOR = new Parcelable.Creator<VoiceMessage>() {
		@Override
		public VoiceMessage createFromParcel(Parcel source) {
			return (VoiceMessage) fromParcel(OBJECT_NAME, source);
		}

		@Override
		public VoiceMessage[] newArray(int size) {
			return new VoiceMessage[size];
		}
	};
}
