/*
 * Holds one photo's id, creation time and full and small image URLs, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the four fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 照片
 * 
 */
public class PhotoModel implements Parcelable {
	
	/** id */
	public int id;
	/** 照片添加时间 */
	public long create_time;
	/** 照片的url（可为空） */
	public String photo_url = "";
	/** 小图片 */
	public String s_photo_url = "";
	
	public PhotoModel() {
	}
	
	
	
	public PhotoModel(int id, long create_time, String photo_url,
			String s_photo_url) {
		super();
		this.id = id;
		this.create_time = create_time;
		this.photo_url = photo_url;
		this.s_photo_url = s_photo_url;
	}



	/**
	 * Leaves id and create_time at 0.
	 */
	public PhotoModel(String photo_url, String s_photo_url) {
		super();
		this.photo_url = photo_url;
		this.s_photo_url = s_photo_url;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the reads in the Parcel constructor exactly; changing one
	 * side alone shifts every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeLong(create_time);
		dest.writeString(photo_url);
		dest.writeString(s_photo_url);
	}

	PhotoModel(Parcel in) {
		id = in.readInt();
		create_time = in.readLong();
		photo_url = in.readString();
		s_photo_url = in.readString();
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild photos from a Parcel.
	 */
	public static final Parcelable.Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
		@Override
		public PhotoModel createFromParcel(Parcel in) {
			return new PhotoModel(in);
		}

		@Override
		public PhotoModel[] newArray(int size) {
			return new PhotoModel[size];
		}
	};
}
