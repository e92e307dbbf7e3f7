/*
 * Callback interface that receives a chosen year and month as strings.
 */
package com.veltevan.datingtreasure.helper.intf;

public interface BirthClick {

	void onBirthClick(String year,String month);
}
