/*
 * Extends BaseModel with an order id, empty by default, and a price stored as a double.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

import com.veltevan.datingtreasure.app.db.model.BaseModel;

public class OrderModel extends BaseModel {

	/** 订单id */
	public String order_id = "";
	/** 金额*/
	public double price ;
}
