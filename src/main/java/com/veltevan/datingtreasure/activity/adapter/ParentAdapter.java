package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 列表适配器的基类：页面、图片加载器和图片显示参数
 */
public abstract class ParentAdapter extends BaseAdapter {
	protected Activity context;
	protected ImageLoader mImageLoader = ImageLoader.getInstance();
	/** 头像：默认头像，圆角 */
	protected DisplayImageOptions options;
	/** 其他图片（子类自己设置） */
	protected DisplayImageOptions options_img;

	public ParentAdapter() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_head)
				.showImageForEmptyUri(R.drawable.default_user_head)
				.showImageOnFail(R.drawable.default_user_head)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(Config.round))
				.build();
	}
}
