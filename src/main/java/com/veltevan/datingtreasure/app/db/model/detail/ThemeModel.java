package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 约会主题
 * 
 */
public class ThemeModel {

	/** 皮肤id */
	public int id;
	/** 约会主题 */
	public String theme_url = "";
	/** 皮肤启用的类型 */
	public int use_type;
}
