// Stand-in for RongCloud's io.rong.message.LocationMessage: a location chat message ("RC:LBSMsg") with latitude,
// longitude, place name (poi) and a map image URI.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMessage extends RongIMClient.MessageContent {
	public static final String OBJECT_NAME = "RC:LBSMsg";

	private final double lat;
	private final double lng;
	private final String poi;
	private final Uri imgUri;

	private LocationMessage(double lat, double lng, String poi, Uri imgUri) {
		this.lat = lat;
		this.lng = lng;
		this.poi = poi;
		this.imgUri = imgUri;
	}

	/** from the relay's JSON */
	public LocationMessage(JSONObject json) {
		this(json.optDouble("latitude", 0), json.optDouble("longitude", 0), json.optString("poi", ""),
				json.has("imgUri") ? Uri.parse(json.optString("imgUri")) : null);
	}

	public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
		return new LocationMessage(lat, lng, poi, imgUri);
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getPoi() {
		return poi;
	}

	public Uri getImgUri() {
		return imgUri;
	}

	@Override
	public String getObjectName() {
		return OBJECT_NAME;
	}

	@Override
	public JSONObject encode() throws JSONException {
		JSONObject o = new JSONObject();
		o.put("latitude", lat);
		o.put("longitude", lng);
		o.put("poi", poi);
		if (imgUri != null) {
			o.put("imgUri", imgUri.toString());
		}
		return o;
	}

	public static final Parcelable.Creator<LocationMessage> CREATOR = new Parcelable.Creator<LocationMessage>() {
		@Override
		public LocationMessage createFromParcel(Parcel source) {
			return (LocationMessage) fromParcel(OBJECT_NAME, source);
		}

		@Override
		public LocationMessage[] newArray(int size) {
			return new LocationMessage[size];
		}
	};
}
