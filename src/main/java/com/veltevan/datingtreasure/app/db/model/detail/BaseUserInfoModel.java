package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 个人信息
 * 
 */
public class BaseUserInfoModel {

	/** 家乡：省 */
	public String location_0 = "";
	/** 家乡：市 */
	public String location_1 = "";
	/** 故乡：省 */
	public String hometown_0 = "";
	/** 故乡：市 */
	public String hometown_1 = "";
	/** 交友意向（0：无 1：同城 2：外地 3：找同龄人 4：找比我小5岁-10岁 5：找比我大5岁-10岁 6：找比我大10岁以上 7：搞基 8：找拉拉） */
	public int intent;
	/** 职业（0：白领 1：商务人士 2：公务员 3：老板 4：艺术家 5：学生 6：工人 7：文员 8：模特 9：保安分员）*/
	public int job;
	/** 年收入(0:6万-8万 1:8-10 2:10-15 3:15-30 4:30-50 5:50-80 6:80-100 7:100-200 8:200-500 9:500+) */
	public int income;
	/** 年龄	*/
	public int age;
	/** 学历（0：高中 1：中专 2：大专 3：本科 4：硕士 5：以上） */
	public int edu;
	/** 身高（0：140-：230）	*/
	public int height;
	/** 体重（0：35-：120）	*/
	public int weight;
	/** 胸围  */
	public int bust;
	/** 臀围 */
	public int hips;
	/** 腰围	 */
	public int waistline;
	/** 婚姻状况（0：未婚 1：离异 2：丧偶） */
	public int marry;
	/** 爱情观 */
	public String love_about="";
	/** 性观念 */
	public String sex_about="";
}
