// Stand-in for RongCloud's io.rong.message.ImageMessage: an image chat message ("RC:ImgMsg"). The app only tells it
// apart in the chat list, so it carries its relay JSON as received.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

public class ImageMessage extends RongIMClient.MessageContent {
	public static final String OBJECT_NAME = "RC:ImgMsg";

	private final JSONObject json;

	/** from the relay's JSON */
	public ImageMessage(JSONObject json) {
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

	public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
		@Override
		public ImageMessage createFromParcel(Parcel source) {
			return (ImageMessage) fromParcel(OBJECT_NAME, source);
		}

		@Override
		public ImageMessage[] newArray(int size) {
			return new ImageMessage[size];
		}
	};
}
