package com.veltevan.datingtreasure.activity.adapter;

/**
 * One photo tile of the edit-profile grid. id: the photo's id on the server, -2 for a new local photo
 * not uploaded yet, -1 for the "add" tile; photo: the photo's url or local path.
 */
public class Item {
	private int id;
	private String photo;
	/** 在所在页中的位置，由适配器维护 */
	public int position;

	/** name: the tile's label, not shown */
	public Item(int id, String name, String photo) {
		this.id = id;
		this.photo = photo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
