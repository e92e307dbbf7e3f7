package com.veltevan.datingtreasure.app.db.model;

/** 其他  */
public class PublicModel extends BaseModel {
	/** 热情报ID */
	public int d_id;
}
