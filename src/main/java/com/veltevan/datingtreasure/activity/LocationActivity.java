/*
 * Shows a location in one of two modes, chosen by the "location" intent extra. With a
 * LocationMessage, it formats that message's poi, latitude and longitude into loc_txt. Without
 * one, it starts a Tencent location request. locDo or locErrDo then reports the outcome to the
 * LocationCallback held by DateContext, clears it and closes the page.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.veltevan.datingtreasure.DateContext;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.tencent.map.geolocation.TencentLocationManager;

import io.rong.imkit.RongIM.LocationProvider.LocationCallback;
import io.rong.message.LocationMessage;

/**
 * 位置：
 * 带"location"（收到的位置消息）时显示该位置；
 * 不带时为聊天发送位置：定位后把位置消息交给DateContext保存的回调，然后关闭
 */
public class LocationActivity extends BaseActivity {
	private TextView loc_txt;
	/** 要显示的位置消息，null表示发送当前位置 */
	private LocationMessage mLocationMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initContent branches on this field; null means no location was passed, so the current
		// position is sent instead.
		mLocationMessage = getIntent().getParcelableExtra("location");
		initParams(R.layout.activity_location, R.string.title_location);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		loc_txt = (TextView) findViewById(R.id.loc_txt);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		if (mLocationMessage != null) {
			showLocation(mLocationMessage);
		} else {
			loc_txt.setText(R.string.text_locating);
			// Uses the base class's request with this activity as the listener; loc_txt shows the
			// locating text until a result arrives.
			TencentLocationManager.getInstance(context).requestLocationUpdates(
					request, this);
		}
	}

	private void showLocation(LocationMessage msg) {
		// A null poi prints as an empty string rather than "null".
		loc_txt.setText(getString(R.string.text_location_info,
				msg.getPoi() == null ? "" : msg.getPoi(), msg.getLat(),
				msg.getLng()));
	}

	@Override
	protected void locDo() {
		super.locDo();
		// mCity becomes the poi, so showLocation and the callback's receiver see the city name
		// next to the coordinates.
		LocationMessage msg = LocationMessage.obtain(mLatitude, mLongitude,
				mCity, null);
		showLocation(msg);
		LocationCallback callback = DateContext.getInstance()
				.getLastLocationCallback();
		if (callback != null) {
			callback.onSuccess(msg);
			// Cleared after one use, so a stored callback is answered once and is not reused by a
			// later screen.
			DateContext.getInstance().setLastLocationCallback(null);
		}
		finish();
	}

	@Override
	protected void locErrDo() {
		super.locErrDo();
		String err = getString(R.string.dlg_location_fail);
		loc_txt.setText(err);
		ConfigUtil.showToastCenter(context, err);
		LocationCallback callback = DateContext.getInstance()
				.getLastLocationCallback();
		if (callback != null) {
			// The failure text that is shown and toasted is also passed to the callback.
			callback.onFailure(err);
			DateContext.getInstance().setLastLocationCallback(null);
		}
		finish();
	}
}
