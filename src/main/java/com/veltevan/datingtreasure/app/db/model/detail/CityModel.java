/*
 * Holds one city's names, ids and province, with flags for selection, hot status and local
 * presence.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

public class CityModel {

	public boolean is_check = false;
	public String NameSort = "";
	public int provinceId;
	public String provinceName = "";
	public String cityEnName = "";
	public String cityName = "";
	public int cityId;
	public boolean isHot = false;
	public boolean hasLocal = false;
	
	public CityModel() {
	}
	/**
	 * Sets only the sort key, name, id and hot flag; the other fields keep their defaults.
	 */
	public CityModel(String _NameSort, String _cityName, int _cityId,
			boolean _isHot) {
		super();
		NameSort = _NameSort;
		cityName = _cityName;
		cityId = _cityId;
		isHot = _isHot;
	}

}
