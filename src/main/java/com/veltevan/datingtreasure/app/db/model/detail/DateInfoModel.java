package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 约会数据
 * 
 */
public class DateInfoModel {

	/** 该条约会记录id	*/
	public int id;
	/** 约会类型，表level和约会小分类	*/
	public int date_type;
	/** 约会其它细节内容，二进制按位存储 */
	public int date_content;
	/** 约会地点	*/
	public String date_location = "";
	/** 约会时间 */
	public String date_text;
	/** 约会备注	*/
	public String date_remark ="";
	/** 约会图片地址 */
	public String date_picurl ="";
	/** 约会创建时间*/
	public long create_time;
	/** 约会金额 */
	public int date_coin;
	/** 约会人买的性别，二进制按位存储	*/
	public int date_gender;
	/**	约会状态(-2 过期-1 删除，0:申请中，1:同意并交易中, 3:申请失败)*/
	public int status;
	/**	约会评论数	*/
	public int comment_num;
	/**	浏览量	*/
	public int visit_num;
	/**	申请约会数量 */
	public int apply_num;
}
