// Stand-in for Tencent location's com.tencent.map.geolocation.TencentLocationManager: the device's position comes
// from the system properties location.latitude, location.longitude and location.city. Each request gives one fix,
// posted to the main thread a second later, as a device takes a moment to find its position; with no
// latitude/longitude set it reports error 404 "no location".
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
	private static final int ERROR_NO_LOCATION = 404;
	private static final long FIX_TIME = 1000;
	private static final TencentLocationManager sInstance = new TencentLocationManager();

	/** listener → its pending delivery; removeUpdates drops it */
	private final Map<TencentLocationListener, Runnable> pending = new HashMap<TencentLocationListener, Runnable>();

	private TencentLocationManager() {
	}

	public static TencentLocationManager getInstance(Context context) {
		return sInstance;
	}

	/** Returns 0: the request is taken; the fix follows on the main thread. */
	public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
		Runnable delivery = new Runnable() {
			@Override
			public void run() {
				synchronized (pending) {
					if (pending.get(listener) != this)
						return;
					pending.remove(listener);
				}
				deliver(listener);
			}
		};
		synchronized (pending) {
			pending.put(listener, delivery);
		}
		new Handler(Looper.getMainLooper()).postDelayed(delivery, FIX_TIME);
		return 0;
	}

	public void removeUpdates(TencentLocationListener listener) {
		synchronized (pending) {
			pending.remove(listener);
		}
	}

	private static void deliver(TencentLocationListener listener) {
		Fix fix = null;
		try {
			String lat = System.getProperty("location.latitude");
			String lng = System.getProperty("location.longitude");
			if (lat != null && lng != null)
				fix = new Fix(Double.parseDouble(lat), Double.parseDouble(lng),
						System.getProperty("location.city", ""));
		} catch (NumberFormatException e) {
			// 设置无效: 当作没有位置
		}
		if (fix != null)
			listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
		else
			listener.onLocationChanged(new Fix(0, 0, ""), ERROR_NO_LOCATION, "no location");
	}

	private static class Fix implements TencentLocation {
		private final double latitude;
		private final double longitude;
		private final String city;

		Fix(double latitude, double longitude, String city) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.city = city;
		}

		@Override
		public double getLatitude() {
			return latitude;
		}

		@Override
		public double getLongitude() {
			return longitude;
		}

		@Override
		public String getCity() {
			return city;
		}
	}
}
