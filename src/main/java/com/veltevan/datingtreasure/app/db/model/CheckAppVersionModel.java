package com.veltevan.datingtreasure.app.db.model;

/** 检查APP版本 */
public class CheckAppVersionModel extends BaseModel {
	/** 是否更新 */
	public boolean newest = false;
	/** 下载网址 */
	public String downurl = "";
	/** 目标版本号 */
	public String version = "";
	/** 更新内容 */
	public String msg = "";
	/* 1建议更新2强制更新 */
	public int is_update;

	/**
	 * msg here is this class's own field and hides BaseModel.msg. The inherited msg keeps its
	 * failure default.
	 */
	public CheckAppVersionModel() {
		/** 是否更新 */
		newest = false;
		/** 下载网址 */
		downurl = "";
		/** 目标版本号 */
		version = "";
		/** 更新内容 */
		msg = "";
	}
}
