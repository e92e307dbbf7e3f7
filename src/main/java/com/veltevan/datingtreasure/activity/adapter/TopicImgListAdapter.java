/*
 * Binds a list of ThemeModel to rows that each show one theme image loaded from theme_url. The
 * list is kept by reference, and rows are recycled through a ViewHolder.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.ThemeModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 主题图片列表：每行一张主题图（theme_url）；点击行由页面的onItemClick处理
 */
public class TopicImgListAdapter extends ParentAdapter {
	private LayoutInflater mInflater;
	private List<ThemeModel> theme_list;

	public TopicImgListAdapter(Activity context, List<ThemeModel> theme_list,
			View.OnClickListener click) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.theme_list = theme_list;
		// Fills options_img from ParentAdapter: a transparent placeholder for loading, empty and
		// failed images, memory and disk caching, and RGB_565 decoding.
		options_img = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tran)
				.showImageForEmptyUri(R.drawable.tran)
				.showImageOnFail(R.drawable.tran).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return theme_list.size();
	}

	@Override
	public Object getItem(int position) {
		return theme_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is none to recycle; a recycled row already carries its
		// holder in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_topic_img, null);
			holder.topic_img = (ImageView) convertView.findViewById(R.id.topic_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so a reused row gets this position's image.
		mImageLoader.displayImage(theme_list.get(position).theme_url,
				holder.topic_img, options_img);
		return convertView;
	}

	private class ViewHolder {
		ImageView topic_img;
	}
}
