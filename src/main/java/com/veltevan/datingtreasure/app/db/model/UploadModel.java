package com.veltevan.datingtreasure.app.db.model;

import java.util.List;

/** 批量上传返回批量上传照片的ID  */
public class UploadModel extends BaseModel {
	/** 返回批量上传照片的ID */
	public List<Integer> ids;
}
