/*
 * Runs a swipeable guide whose pages are the strings of R.array.navigate_pages, one text per page.
 * The skip button and the start button both lead to goLogin. The start button exists on every page
 * but is shown and wired only on the last one. goLogin records that the guide was seen, opens the
 * login page and closes the guide.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;

/**
 * 第一次启动的引导页：左右滑动翻页，跳过或最后一页的立即体验进入登录
 */
public class NavigateActivity extends BaseActivity {
	private ViewPager mViewPager;
	private TextView skip_btn;
	private String[] pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams(R.layout.activity_navigate, 0);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		skip_btn = (TextView) findViewById(R.id.skip_btn);
		skip_btn.setOnClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// The adapter's page count comes from this array, so the array is loaded before the
		// adapter is set.
		pages = getResources().getStringArray(R.array.navigate_pages);
		mViewPager.setAdapter(new NavigatePagerAdapter());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.skip_btn:
		case R.id.start_btn:
			goLogin();
			break;
		}
	}

	/** 记下已看过引导，进入登录 */
	private void goLogin() {
		// Both flags are saved before leaving; finish() keeps Back from returning to the guide.
		SharedPreferencesUtil.saveUseGuideShown(context, true);
		SharedPreferencesUtil.saveNavigate(context, true);
		ConfigUtil.goActivtiy(context, LoginActivity.class, null);
		finish();
	}

	private class NavigatePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// An empty string array gives zero pages.
			return pages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = getLayoutInflater().inflate(
					R.layout.item_naviagte_pager_image, container, false);
			TextView txt = (TextView) page.findViewById(R.id.txt);
			txt.setText(pages[position]);
			View start_btn = page.findViewById(R.id.start_btn);
			// Only the last index shows the start button; e.g. with 3 strings, only position 2.
			if (position == pages.length - 1) {
				start_btn.setVisibility(View.VISIBLE);
				start_btn.setOnClickListener(NavigateActivity.this);
			} else {
				start_btn.setVisibility(View.GONE);
			}
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
