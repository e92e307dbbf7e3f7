/*
 * Shows a pageable list of dates with an optional ad banner as a list header, filtered by gender
 * and city. initContent loads the first page through onRefresh and posts a location request; locDo
 * then maps the found city to a location code and refreshes again. dateList sends the
 * start/last_time cursor and, in its handler, appends results and moves the cursor forward. list()
 * runs from onResume when MainActivity.is_back is set, and it adds or removes the banner header
 * and sets is_ad_hide, which onItemClick uses to map rows to date_list. Handlers drive the
 * banner's auto-advance and are cleared in onDestroy.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.DatingListAdapter;
import com.veltevan.datingtreasure.activity.adapter.TopPagerAdapter;
import com.veltevan.datingtreasure.app.db.model.GetActivityListModel;
import com.veltevan.datingtreasure.app.db.model.GetDateListModel;
import com.veltevan.datingtreasure.app.db.model.detail.ActivityListModel;
import com.veltevan.datingtreasure.app.db.model.detail.DateModel;
import com.veltevan.datingtreasure.app.db.model.detail.PhotoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.JsonUtils;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 约会列表
 */
public class DatingActivity extends BaseActivity implements View.OnTouchListener {
	// 定义手势检测器实例
	private GestureDetector mGestureDetector;
	/**
	 * Close button in the banner; clicking it removes top_view from the list.
	 */
	private ImageView close_btn;
	/**
	 * Built and shown on each right_txt click; the all/mail/femail cases dismiss it, so they rely
	 * on it having been shown first.
	 */
	private CustomeDlg dlg_filter;
	private DatingListAdapter mDatingListAdapter;
	private List<DateModel> date_list = new ArrayList<DateModel>();
	/**
	 * Gender filter sent as "genter": 0 for all, 1 for "(男)", 2 for "(女)", as set in onClick.
	 */
	private int genter = 0;
	private static final int REQUEST_LOC_CODE = 1999;//所选城市搜索 
	/**
	 * City code sent as date_location; "0" means nationwide, and it is replaced by locDo or by the
	 * ChooseCityActivity result.
	 */
	private String localtion = "0";//所选城市
	// ad
	View top_view ;
	/**
	 * Pager used when there is more than one ad; ad_pic_view is used instead when there is exactly
	 * one.
	 */
	ViewPager ad_pager ;
	private TopPagerAdapter top_adapter ;
	private List<ActivityListModel> activity_list = new ArrayList<ActivityListModel>();
	/**
	 * Only read in this class, so setCurrentItem(currentPage+1) moves the pager to page 1.
	 */
	private int currentPage = 0 ;//当前广告页
	// ad添加一行图片
	private View ad_pic_view;
	private ImageView ad_pic;
	/**
	 * Paging cursor together with start: onRefresh resets both to 0, and each reply that has a
	 * next page copies them from the response.
	 */
	private long last_time ;
	private long start ;
	/**
	 * True when the banner header is not in the list; data rows then start at list position 1, or
	 * at 2 when the banner is shown.
	 */
	private boolean is_ad_hide = true ;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_dating, R.string.title_dating);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// Fed only from title bar touches through onTouch, so a double tap on the title scrolls
		// the list to the top.
		mGestureDetector = new GestureDetector(new MySimpleGesture());
		View title_view = this.findViewById(R.id.title_view);
		title_view.setOnTouchListener(this);
		title_view.setFocusable(true);
		title_view.setClickable(true);
		right_txt.setVisibility(View.VISIBLE);
		right_txt.setText("筛选");
		left_txt.setVisibility(View.VISIBLE);
		left_view.setVisibility(View.GONE);

		mXListView = (XListView) this.findViewById(R.id.xlistview);
		initLoadView();

		// Inflated once; list() and close_btn only attach or detach this same view as a header.
		top_view = getLayoutInflater().inflate(R.layout.layout_top_ad,null);
		ad_pager = (ViewPager) top_view.findViewById(R.id.ad_pager);
		ad_pager.setOnPageChangeListener(mOnPageChangeListener);
		top_adapter = new TopPagerAdapter(this.context, activity_list,this);
		ad_pager.setAdapter(top_adapter);
		
		ad_pic_view = top_view.findViewById(R.id.ad_pic_view);
		ad_pic = (ImageView) top_view.findViewById(R.id.ad_pic);
		// A fixed tag of 0, so a click on the single-ad image opens activity_list.get(0).
		ad_pic.setTag(0);
		
		close_btn = (ImageView) top_view.findViewById(R.id.close_btn);
		
		ad_pic.setOnClickListener(this);
		close_btn.setOnClickListener(this);
		
		mDatingListAdapter = new DatingListAdapter(context, date_list, this);
		mXListView.setAdapter(mDatingListAdapter);
		// Stays off until a reply reports have_next.
		mXListView.setPullLoadEnable(false);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
		// Used for the single-ad image that list() loads into ad_pic.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tran)
				.showImageForEmptyUri(R.drawable.tran)
				.showImageOnFail(R.drawable.tran).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning the detector's result lets the title bar claim the touch stream when a gesture
		// is recognized.
		return mGestureDetector.onTouchEvent(event);

	}

	private class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {
		// 双击的第二下Touch down时触发
		public boolean onDoubleTap(MotionEvent e) {
			if (mXListView != null) {
				mXListView.requestFocusFromTouch();
				mXListView.setSelection(0);
			}
			return super.onDoubleTap(e);
		}
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// Shows the nationwide label with localtion still "0" and loads that list first; the
		// posted location lookup later reloads it for the found city.
		setLoad(LOAD_STATUS.loading);
		left_txt.setText("全国");
		onRefresh();
		locationHandler.post(locationRunnable);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Ads are fetched only when this flag is set, and it is cleared so later resumes skip the
		// request.
		if (MainActivity.is_back) {
			list();
			MainActivity.is_back = false;
		}
	}
	@Override
	protected void locDo() {
		super.locDo();
		// Removes every "市" so the name can be looked up in data.txt, e.g. "深圳市" becomes "深圳".
		if(mCity.contains("市")){
			mCity = mCity.replace("市", "");
		}
		localtion = JsonUtils.getLocationFormCityName(
				FileUtil.readFromAsset(context, "data.txt"), mCity);
		left_txt.setText(mCity + "");
		onRefresh();
	}
	@Override
	protected void locErrDo() {
		super.locErrDo();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int sel_p;
		Bundle mBundle;
		switch (v.getId()) {
		case R.id.right_txt:
			dlg_filter = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_FILTER, this);
			dlg_filter.show();
			break;
		case R.id.all_btn:
			// Each filter button dismisses the dialog, updates the label and genter, then asks the
			// list view to refresh so the next request carries the new filter.
			dlg_filter.dismiss();
			right_txt.setText("筛选");
			genter = 0;
			mXListView.refresh();
			break;
		case R.id.mail_btn:
			dlg_filter.dismiss();
			right_txt.setText("(男)筛选");
			genter = 1;
			mXListView.refresh();
			break;
		case R.id.femail_btn:
			dlg_filter.dismiss();
			right_txt.setText("(女)筛选");
			genter = 2;
			mXListView.refresh();
			break;
		case R.id.avatar_img:
			// The tag is used as the index into date_list for the user whose profile opens.
			int p = (Integer) v.getTag();
			Bundle mBundle_u = new Bundle();
			mBundle_u.putBoolean("myself", false);
			mBundle_u.putInt("fuin", date_list.get(p).mUserInfoModel.uin);
			ConfigUtil.goActivtiy(context, MyActivity.class, mBundle_u);
			break;
		case R.id.date_img:
			int position = (Integer) v.getTag();
			mBundle = new Bundle();
			ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
			// Passes a one-photo list holding the date's picture URL and an empty second value.
			photos.add(new PhotoModel(date_list.get(position).mDateInfoModel.date_picurl, ""));
			mBundle.putParcelableArrayList("photos", photos);
			ConfigUtil.goActivtiy(context, ScanPicActivity.class, mBundle);
			break;
		// =============================广告处理
		case R.id.ad_pic:
			// Only atype 2 opens MyMlActivity with the ad content as "ad_url"; other ad types do
			// nothing on click.
			sel_p = (Integer) v.getTag();
			mBundle = new Bundle();
			mBundle.putString("ad_url",activity_list.get(sel_p).content);
			if (activity_list.get(sel_p).atype == 2) {
				ConfigUtil.goActivtiy(context, MyMlActivity.class, mBundle);
			}
			break;
		case R.id.close_btn:
			// After removal, data rows start at position 1 again, which onItemClick reads from
			// is_ad_hide.
			mXListView.removeHeaderView(top_view);
			is_ad_hide = true ;
			break;
		case R.id.left_txt:
			mBundle = new Bundle();
			mBundle.putBoolean("show_all", true);
			// The chosen city comes back in onActivityResult under REQUEST_LOC_CODE.
			ConfigUtil.goActivtiyForResult(context,ChooseCityActivity.class, mBundle,REQUEST_LOC_CODE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		Bundle mBundle = new Bundle();
		try {
			// With the banner shown, list position 2 maps to date_list[0]; with it hidden,
			// position 1 does. If either lookup throws, the catch retries with position - 1.
			if (is_ad_hide) {
				mBundle.putInt("d_id",
						date_list.get(position - 1).mDateInfoModel.id);
			} else {
				mBundle.putInt("d_id",
						date_list.get(position - 2).mDateInfoModel.id);
			}

		} catch (Exception e) {
			mBundle.putInt("d_id", date_list.get(position - 1).mDateInfoModel.id);
		}
		// With the banner shown, top_num is position - 1; with it hidden, it is position.
		mBundle.putInt("top_num", is_ad_hide ? position : position - 1);
		ConfigUtil.goActivtiy(context, DatingDetailActivity.class, mBundle);

	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Resets the cursor so the request asks for the first page, and notifies at once so the
		// adapter drops the cleared rows.
		start = 0 ;
		last_time = 0 ;
		date_list.clear();
		if (mDatingListAdapter != null)
			mDatingListAdapter.notifyDataSetChanged();
		// Asks for 10 dates per page, sent under the key "offset".
		dateList(10,mLatitude,mLongitude,localtion,genter);
	}
	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Reuses the start/last_time values that the previous reply advanced.
		dateList(10,mLatitude,mLongitude,localtion,genter);
	}

	@Override
	protected void reLoadData() {
		super.reLoadData();
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}

	private void dateList(int offset,double lat,double lng,String date_location,int genter) {
		// Captured before the request so the reply knows it belongs to the first page even if
		// start changes before it arrives.
		final long page_start = start;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("start", start);
		map.put("last_time", last_time);
		map.put("offset", offset);
		map.put("lat", lat);
		map.put("lng", lng);
		// An empty location code is sent as "0".
		map.put("date_location", date_location.equals("") ? "0":date_location);
		map.put("genter", genter);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil
				.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.DatesService.dateList"));
		params.add(new BasicNameValuePair("sign", sign));
		// Runs on the thread that created the Handler; only what == 1 is parsed, but onLoad is
		// called for every message.
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					setLoad(LOAD_STATUS.load_finish);
					if (msg.obj != null) {
						try {
							GetDateListModel entity = (GetDateListModel) msg.obj;
							if (entity.retcode == 0) {
								// Without a next page the cursor is left as it was and
								// pull-to-load is turned off.
								if(entity.have_next){
									start = entity.next_start;
									last_time = entity.last_time ;
									mXListView.setPullLoadEnable(true);
								}else{
									mXListView.setPullLoadEnable(false);
								}
								if (page_start == 0) {// 第一页的回复才换掉列表，两次刷新同时进行时不会重复
									date_list.clear();
								}
								date_list.addAll(entity.date_list);
								// An empty result after the merge shows the no-data state and
								// turns pull-to-refresh off.
								if (ConfigUtil.isEmpty(date_list)) {
									setLoad(LOAD_STATUS.load_no_data);
									mXListView.setPullRefreshEnable(false);
								}else{
									mXListView.setPullRefreshEnable(true);
								}
								if (mDatingListAdapter == null) {
									mDatingListAdapter = new DatingListAdapter(
											context, date_list, DatingActivity.this);
									mXListView.setAdapter(mDatingListAdapter);
								} else {
									
									mDatingListAdapter.notifyDataSetChanged();
								}
								
								// Advances the banner pager by one page after each successful
								// load.
								ad_pager.setCurrentItem(currentPage+1);
								// Assigned even when have_next is false, unlike start.
								last_time = entity.last_time ;
							} else {
								// Return code 9999 opens LoginActivity; any other nonzero code
								// shows the data error state.
								if (9999 == entity.retcode) {
									ConfigUtil.goActivtiy(context,LoginActivity.class, null);
								} else {
									setLoad(LOAD_STATUS.load_data_err);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
				onLoad();
			}
		}, params, BaseHandlerUI.DatesService_dateList_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * 广告列表
	 */
	private void list() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		// The ad list request sends an empty data field.
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.ActivityService.list"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (msg.obj != null) {
						try {
							GetActivityListModel entity = (GetActivityListModel) msg.obj;
							if (entity.retcode == 0) {
								// Clears the old ads, then detaches the header before deciding.
								// The header is attached again only when the new list is
								// non-empty, so it is never added twice.
								if(!ConfigUtil.isEmpty(activity_list)){
									activity_list.clear();
								}
								activity_list.addAll(entity.activity_list);
								mXListView.removeHeaderView(top_view);
								is_ad_hide = true;
								if (!ConfigUtil.isEmpty(activity_list)) {
									// Stores the first ad's content in Config.ad_title_url, which
									// is reset to "" when there are no ads.
									Config.ad_title_url = activity_list.get(0).content;
									mXListView.addHeaderView(top_view);
									is_ad_hide = false;
									if (top_adapter == null) {
										top_adapter = new TopPagerAdapter(context,
												activity_list,DatingActivity.this);
										ad_pager.setAdapter(top_adapter);
									} else {
										top_adapter.notifyDataSetChanged();
									}
									ad_pager.setCurrentItem(0);
									// Two or more ads use the pager and start auto-advance after
									// 3000 ms; exactly one is shown as a static image.
									if (activity_list.size() > 1) {
										ad_pager.setVisibility(View.VISIBLE);
										ad_pic_view.setVisibility(View.GONE);
										bannerStartHandler.postDelayed(bannerStartRun, 3000);
									} else {
										ad_pager.setVisibility(View.GONE);
										ad_pic_view.setVisibility(View.VISIBLE);
										mImageLoader.displayImage(Config.ad_title_url, ad_pic,options);
									}
								} else {
									Config.ad_title_url = "";
								}
							} else {
								if (9999 == entity.retcode) {
									ConfigUtil.goActivtiy(context,LoginActivity.class, null);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, BaseHandlerUI.ActivityService_list_code);
		mController.execute(mUIAsnTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == REQUEST_LOC_CODE) {
			// The chosen city name is shown, and its location code replaces localtion before the
			// list reloads.
			Bundle b = data.getExtras();
			String city_name = b.getString("city_name");
			localtion = b.getString("localtion");
			left_txt.setText(city_name);
			setLoad(LOAD_STATUS.loading);
			onRefresh();
		}
	}

	// banner=================页面轮播↓
	Handler adPagerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj holds the page selected when the message was queued; the pager moves to the
			// next index.
			int position = (Integer) msg.obj;
			position++;
			ad_pager.setCurrentItem(position);
		}
	};
	// 开始轮播handler监控
	Handler bannerStartHandler = new Handler();
	// 开始轮播图
	Runnable bannerStartRun = new Runnable() {
		public void run() {
			// Starts the chain: selecting a page calls onPageSelected, which schedules the next
			// advance.
			ad_pager.setCurrentItem(currentPage+1);
		}
	};
	// 广告页面变化监听
	ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		// 页面变化回调
		@Override
		public void onPageSelected(int position) {
			// Removing pending what-0 messages keeps at most one advance queued, so manual swipes
			// restart the 3000 ms wait. Nothing is scheduled for a single ad.
			if (activity_list.size() > 1) {
				adPagerHandler.removeMessages(0);
				adPagerHandler.sendMessageDelayed(adPagerHandler.obtainMessage(0, position), 3000);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
	// banner=================页面轮播↑

	@Override
	protected void onDestroy() {
		// Drops queued banner moves so no pager update runs after the activity is destroyed.
		adPagerHandler.removeMessages(0);
		bannerStartHandler.removeCallbacks(bannerStartRun);
		super.onDestroy();
	}
	
	// 定位初始化
	Handler locationHandler = new Handler();
	Runnable locationRunnable = new Runnable() {
		public void run() {
			// Requests updates with this activity as listener only when location is enabled;
			// otherwise it shows a centered toast.
			if (ConfigUtil.isLocationEnabled(context))
				TencentLocationManager.getInstance(context).requestLocationUpdates(request, DatingActivity.this);
			else
				ConfigUtil.showToastCenter(context, "定位失败，请检查GPS是否开启");
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns false before super.onKeyDown, so the base class never handles it.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false ;
		}
		return super.onKeyDown(keyCode, event);
	}
}
