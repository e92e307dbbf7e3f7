/*
 * Paged city-list response; hot_city_list starts as an empty list, while city_list stays null
 * until it is set.
 */
package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.CityModel;

import java.util.ArrayList;

public class GetCityListModel extends BaseModel {
	public ArrayList<CityModel> city_list;
	public boolean have_next;
	public int next_start;
	public ArrayList<CityModel> hot_city_list;

	public GetCityListModel() {
		hot_city_list = new ArrayList<CityModel>();
	}
}
