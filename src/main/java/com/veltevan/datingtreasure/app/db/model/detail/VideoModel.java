/*
 * Holds one video's id, URL, large and small thumbnail URLs, status, level and creation time.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 视频
 * 
 */
public class VideoModel {

	/** id */
	public int id;
	/** 视频URL */
	public String v_url="";
	/** 大缩略图 */
	public String p_url="";
	/** 小缩略图 */
	public String s_p_url="";
	/** 状态	 */
	public int status;
	/** 等级 */
	public int lever;
	/** 创建时间 */
	public long create_time;
	
	public VideoModel() {
	}

	/**
	 * Sets every field except lever, which stays 0.
	 */
	public VideoModel(int id, String v_url, String p_url, String s_p_url,
			int status, long create_time) {
		super();
		this.id = id;
		this.v_url = v_url;
		this.p_url = p_url;
		this.s_p_url = s_p_url;
		this.status = status;
		this.create_time = create_time;
	}

}
