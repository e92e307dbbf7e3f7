// Stand-in for RongCloud's io.rong.message.RichContentMessage: an image-and-text message ("RC:ImgTextMsg") with a
// title, a text, an image URL and an extra string.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

public class RichContentMessage extends RongIMClient.MessageContent {
	public static final String OBJECT_NAME = "RC:ImgTextMsg";

	private final String title;
	private final String content;
	private final String imgUrl;
	private String extra;

	public RichContentMessage(String title, String content, String imgUrl) {
		this.title = title;
		this.content = content;
		this.imgUrl = imgUrl;
	}

	/** from the relay's JSON */
	public RichContentMessage(JSONObject json) {
		this(json.optString("title", ""), json.optString("content", ""), json.optString("imageUri", ""));
		extra = json.has("extra") ? json.optString("extra") : null;
	}

	public String getTitle() {
		return title;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	@Override
	public String getObjectName() {
		return OBJECT_NAME;
	}

	@Override
	public JSONObject encode() throws JSONException {
		JSONObject o = new JSONObject();
		o.put("title", title);
		o.put("content", content);
		o.put("imageUri", imgUrl);
		if (extra != null) {
			o.put("extra", extra);
		}
		return o;
	}

	public static final Parcelable.Creator<RichContentMessage> CREATOR = new Parcelable.Creator<RichContentMessage>() {
		@Override
		public RichContentMessage createFromParcel(Parcel source) {
			return (RichContentMessage) fromParcel(OBJECT_NAME, source);
		}

		@Override
		public RichContentMessage[] newArray(int size) {
			return new RichContentMessage[size];
		}
	};
}
