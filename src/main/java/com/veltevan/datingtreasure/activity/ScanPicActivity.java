/*
 * Shows full-size photos in a ViewPager, starting at the page given by "curPosition". An "n/total"
 * counter is updated on every page change. Each page is a plain ImageView that loads the large
 * URL, or the small one when the large one is empty. Tapping any image closes the viewer.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.PhotoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.ArrayList;

/**
 * 看大图："photos"为照片列表，"curPosition"为先显示第几张；左右滑动翻页，点击关闭
 */
public class ScanPicActivity extends BaseActivity {
	private ViewPager mViewPager;
	private TextView num_txt;
	private ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
	private int curPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// A missing list leaves photos empty, which gives zero pages and a blank counter.
			ArrayList<PhotoModel> list = b.getParcelableArrayList("photos");
			if (list != null)
				photos.addAll(list);
			// Defaults to 0 when absent.
			curPosition = b.getInt("curPosition");
		}
		initParams(R.layout.activity_preview, 0);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		num_txt = (TextView) findViewById(R.id.num_txt);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		mViewPager.setAdapter(new PicPagerAdapter());
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showNum(position);
			}
		});
		// An out-of-range start falls back to the first photo; e.g. curPosition 5 with 3 photos
		// becomes 0.
		if (curPosition < 0 || curPosition >= photos.size())
			curPosition = 0;
		mViewPager.setCurrentItem(curPosition);
		// Called directly because onPageSelected may not fire when the current item does not
		// change, as with position 0.
		showNum(curPosition);
	}

	/** 第几张/共几张 */
	private void showNum(int position) {
		if (photos.isEmpty())
			num_txt.setText("");
		else
			num_txt.setText((position + 1) + "/" + photos.size());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 点击图片关闭
		finish();
	}

	private class PicPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView img = new ImageView(context);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Every page sends taps to onClick, which closes the viewer.
			img.setOnClickListener(ScanPicActivity.this);
			PhotoModel photo = photos.get(position);
			// 大图为空时用小图
			String url = ConfigUtil.isEmpty(photo.photo_url) ? photo.s_photo_url
					: photo.photo_url;
			mImageLoader.displayImage(url, img, options_quadrate);
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
