// Stand-in for Tencent location's com.tencent.map.geolocation.TencentLocationListener: receives position fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
	/** error is TencentLocation.ERROR_OK when the fix is good */
	void onLocationChanged(TencentLocation location, int error, String reason);

	void onStatusUpdate(String name, int status, String desc);
}
