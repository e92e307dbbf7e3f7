package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 个人设置
 * 
 */
public class UserSettingsModel {

	/** 手机号可见性（0：不允许分享 1：允许分享) */
	public int mobile;
	/** 自述可见性（0：好友可见 1：所有人可见)  */
	public int abountme;
	/** 置顶设置（0：不现实 1：现实) */
	public int top;
	/** 照片可见性  (0：好友可见 1：所有人可见)*/
	public int pho;
	/** 是否接收系统短信(0：不接收 1：接收) */
	public int sms;
	/** 活动推荐(0：不接收 1：接收) */
	public int huodong;
	/** 附近可见性(0：不显示在附近用户中 1：显示在附近用户中 ) */
	public int fujin;

}
