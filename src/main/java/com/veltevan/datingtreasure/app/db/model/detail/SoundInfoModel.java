package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 自己录音
 * 
 */
public class SoundInfoModel {

	/** 录音地址 */
	public String url = "";
	/** 录音时间 	*/
	public int time;

}
