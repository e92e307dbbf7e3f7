/*
 * Feeds a ViewPager of ad images from the given list, which is kept by reference. With more than
 * one ad, the page count is effectively unbounded and each page index is reduced modulo the list
 * size, so paging keeps cycling. With one or zero ads, the count is the real size. Each image's
 * tag holds its ad index for the shared click listener.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.ActivityListModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 约会列表顶部的广告页：每页一张活动图片（content为图片地址），点击交给click，tag为第几条广告。
 * 多条广告时页数不设上限，页号按条数取余得广告，轮播从最后一条接回第一条
 */
public class TopPagerAdapter extends PagerAdapter {
	private LayoutInflater mInflater;
	private List<ActivityListModel> activity_list;
	private View.OnClickListener click;
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public TopPagerAdapter(Activity context, List<ActivityListModel> activity_list,
			View.OnClickListener click) {
		mInflater = LayoutInflater.from(context);
		this.activity_list = activity_list;
		this.click = click;
		// The tran drawable covers loading, empty and failed states; images are cached in memory
		// and on disk and decoded as RGB_565.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tran)
				.showImageForEmptyUri(R.drawable.tran)
				.showImageOnFail(R.drawable.tran).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// E.g. 3 ads give Integer.MAX_VALUE pages, 1 ad gives 1 and none gives 0.
		return activity_list.size() > 1 ? Integer.MAX_VALUE : activity_list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mInflater.inflate(R.layout.item_ad_pic, container, false);
		ImageView ad_pic = (ImageView) view.findViewById(R.id.ad_pic);
		// An empty list has zero pages, so this is not reached with size 0; e.g. 3 ads and
		// position 7 give ad 1.
		position %= activity_list.size();
		ad_pic.setTag(position);
		ad_pic.setOnClickListener(click);
		mImageLoader.displayImage(activity_list.get(position).content, ad_pic,
				options);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/** 广告列表换了之后重建所有页 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
