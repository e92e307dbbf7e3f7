package com.veltevan.datingtreasure.app.db.model.detail;

import java.util.ArrayList;

/**
 * 个人兴趣
 * 
 */
public class InterestModel {

	/**电影*/
	public ArrayList<String> movies;
	/**运动*/
	public ArrayList<String> sports;
	/**音乐*/
	public ArrayList<String> musics;
	/**美食*/
	public ArrayList<String> foods;
	/**旅行*/
	public ArrayList<String> travels;
	/**动漫*/
	public ArrayList<String> cartoons;;
}
