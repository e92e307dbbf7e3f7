/*
 * Holds the original and the blurred image paths for one upload, both empty by default.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

public class UploadPathModel {

	/** 原图路径 */
	public String url = "";
	/** 模糊图路径 */
	public String blur_url = "";
}
