package com.veltevan.datingtreasure.helper.intf;

import android.view.View;

/**
 * Own click callback with the View signature, not extending Android's listener.
 */
public interface ClickAnimation {

	/**
	 * 点击事件
	 * @param v	View
	 */
	void onClick(View v);
}
