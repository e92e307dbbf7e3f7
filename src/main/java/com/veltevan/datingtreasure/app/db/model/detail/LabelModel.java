/*
 * Holds one label's id and text, and whether it is checked, which starts as false.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

public class LabelModel {

	public int id;
	public String label = "";
	public boolean is_check = false;
	
	public LabelModel() {
	}
	public LabelModel(int _id, String _label, boolean _check) {
		super();
		id = _id;
		label = _label;
		is_check = _check;
	}

}
