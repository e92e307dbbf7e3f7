/*
 * Base for list adapters. It holds the shared ImageLoader singleton and sets the avatar options
 * from BaseActivity; context and options_img are left for subclasses to assign.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.veltevan.datingtreasure.activity.BaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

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
		options = BaseActivity.avatarOptions();
	}
}
