package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 活动
 * 
 */
public class ActivityListModel {

	/** 活动类别 */
	public int atype;
	/**活动大规模类别(0:像信件一样的公告,1:图片类)*/
	public int ctype;
	/**活动开始时间	*/
	public long startTime;
	/**活动结束时间	*/
	public long endTime;
	/**活动内容	*/
	public String content="";;
}
