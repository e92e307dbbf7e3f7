// Stand-in for Tencent location's com.tencent.map.geolocation.TencentLocationRequest: what a location request asks
// for. The stand-in gives one fix per request, so interval and level change nothing.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
	/** fix with the place name (city) */
	public static final int REQUEST_LEVEL_NAME = 3;

	private TencentLocationRequest() {
	}

	public static TencentLocationRequest create() {
		return new TencentLocationRequest();
	}

	public TencentLocationRequest setInterval(long interval) {
		return this;
	}

	public TencentLocationRequest setRequestLevel(int requestLevel) {
		return this;
	}
}
