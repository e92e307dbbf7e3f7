/*
 * Upload response holding a list of upload path entries and a raw JSONArray; neither is
 * initialised, so both start null.
 */
package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.UploadPathModel;

import java.util.List;

import org.json.JSONArray;

/** 云上传返回json  */
public class UploadFileModel extends BaseModel {
	public List<UploadPathModel> upload_list;
	public JSONArray json_array;
}
