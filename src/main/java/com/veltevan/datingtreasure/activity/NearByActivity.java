/*
 * Shows a paged list of nearby people, which can be filtered by gender, and opens a person's
 * profile when a row is tapped. When the screen resumes with an empty list, it asks for a
 * location, or fetches straight away if location services are off. locDo, locErrDo and onRefresh
 * all lead to near(), which posts the 'start' paging cursor, the coordinates and the gender filter
 * to "api.LBSService.near". The response handler then merges the returned page into person_list,
 * moves 'start' forward and switches load-more on or off. The fields start, genter and person_list
 * are shared by the click, refresh and response paths.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.NearListAdapter;
import com.veltevan.datingtreasure.app.db.model.GetNearPersonListModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NearByActivity extends BaseActivity {

	/**
	 * Backing list for NearListAdapter; it is cleared only when a page requested with start 0
	 * comes back, otherwise new pages are appended.
	 */
	private List<UserInfoModel> person_list = new ArrayList<UserInfoModel>();
	private NearListAdapter mNearListAdapter;
	/**
	 * Paging cursor sent as "start": 0 asks for the first page, and after a response with
	 * have_next it holds that response's next_start.
	 */
	private long start;
	/**
	 * Gender filter sent as "gender": 0 goes with the label 筛选, 1 with (男), 2 with (女), set by the
	 * filter buttons in onClick.
	 */
	private int genter = 0;
	private String localtion = "";
	private CustomeDlg dlg_filter;
	Handler locationHandler = new Handler();
	// 请求一次定位
	Runnable locationRequestTask = new Runnable() {
		@Override
		public void run() {
			// Registers this activity as the location listener using the inherited request;
			// posting through locationHandler runs this on the main thread's queue after onResume
			// returns.
			TencentLocationManager.getInstance(context).requestLocationUpdates(
					request, NearByActivity.this);
		}
	};

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_nearby, R.string.title_nearby);
	}

	@Override
	protected void initWidget() {
		super.initWidget();// 初始化一些全局控件
		right_txt.setVisibility(View.VISIBLE);
		right_txt.setText("筛选");
		left_view.setVisibility(View.GONE);
		mXListView = (XListView) findViewById(R.id.xlistview);
		mXListView.setPullRefreshEnable(true);
		mXListView.setPullLoadEnable(false);
		initLoadView();
	}

	@Override
	protected void initContent(int txt_id) {// 初始化数据和事件
		super.initContent(txt_id);
		mNearListAdapter = new NearListAdapter(context, person_list, this);
		mXListView.setAdapter(mNearListAdapter);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only while nothing is shown yet, so coming back from a profile keeps the current
		// list and its paging position.
		if (ConfigUtil.isEmpty(person_list)) {
			setLoad(LOAD_STATUS.loading);
			if (ConfigUtil.isLocationEnabled(context)) {
				locationHandler.post(locationRequestTask);
			} else {
				// With location services off, the first page is requested at once using whatever
				// mLatitude and mLongitude already hold.
				ConfigUtil.showToastCenter(context, "定位失败，请检查GPS是否开启");
				start = 0;
				getData();
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		Bundle mBundle = new Bundle();
		// Subtracts one because list positions run one ahead of person_list indexes: position 1
		// maps to element 0.
		mBundle.putInt("fuin", person_list.get(position - 1).uin);
		mBundle.putBoolean("myself", false);
		ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
	}

	@Override
	protected void locDo() {
		super.locDo();
		// Restarts at the first page so the response replaces the list rather than appending to
		// it.
		start = 0;
		getData();
	}

	@Override
	protected void locErrDo() {
		super.locErrDo();
		start = 0;
		getData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.all_btn:
			// Each filter button closes the dialog, stores the new genter and relabels the button
			// before refreshing, so the next request carries the new filter.
			dlg_filter.dismiss();
			genter = 0;
			right_txt.setText("筛选");
			mXListView.refresh();
			break;
		case R.id.mail_btn:
			dlg_filter.dismiss();
			genter = 1;
			right_txt.setText("(男)筛选");
			mXListView.refresh();
			break;
		case R.id.femail_btn:
			dlg_filter.dismiss();
			right_txt.setText("(女)筛选");
			genter = 2;
			mXListView.refresh();
			break;
		case R.id.right_txt:
			// A new dialog is built on every tap, and the three filter cases above dismiss the one
			// created here.
			dlg_filter = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_FILTER, this);
			dlg_filter.show();
			break;
		default:
			break;
		}
	}

	private void getData() {
		// Requests pages of 10; the value travels as the "offset" field.
		near(10, mLatitude, mLongitude, localtion, genter);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Pull-to-refresh does not fetch directly; it first asks for a fresh location with this
		// activity as the listener.
		TencentLocationManager.getInstance(context).requestLocationUpdates(
				request, this);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Load-more reuses start, which already holds next_start from the previous response.
		getData();
	}

	@Override
	protected void reLoadData() {
		super.reLoadData();
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}

	/**
	 * 附近的人 api网络请求
	 */
	private void near(int offset, double lat, double lng,
			String date_location, int genter) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("start", start);
		map.put("offset", offset);
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("date_location", date_location);
		map.put("gender", genter);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		// The signature is the MD5 of this fixed string of parameter names, so it is the same for
		// every request.
		String prestr = "token" + "v" + "device_type" + "device_id"
				+ "app_version" + "data" + "api";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.LBSService.near"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					setLoad(LOAD_STATUS.load_finish);
					if (msg.obj != null) {
						try {
							GetNearPersonListModel entity = (GetNearPersonListModel) msg.obj;
							if (entity.retcode == 0) {
								// A first-page response replaces the old rows; later pages are
								// appended.
								if (start == 0) {
									person_list.clear();
								}
								person_list.addAll(entity.person_list);

								// An empty list after merging shows the no-data state and turns
								// off pull-to-refresh.
								if (ConfigUtil.isEmpty(person_list)) {
									setLoad(LOAD_STATUS.load_no_data);
									mXListView.setPullRefreshEnable(false);
								} else {
									mXListView.setPullRefreshEnable(true);
								}

								if (entity.have_next) {
									start = entity.next_start;
									mXListView.setPullLoadEnable(true);
								} else {
									mXListView.setPullLoadEnable(false);
								}

								// start is read after it has been advanced. A first page with
								// have_next makes start equal next_start, so the adapter is only
								// notified; a first page without more leaves start at 0, so a new
								// adapter is set.
								if (mNearListAdapter != null && start != 0) {
									mNearListAdapter.notifyDataSetChanged();
								} else {
									mNearListAdapter = new NearListAdapter(
											context, person_list, NearByActivity.this);
									mXListView.setAdapter(mNearListAdapter);
								}
							} else if (9999 == entity.retcode) {
								// 重新登录
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							} else {
								setLoad(LOAD_STATUS.load_data_err);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
				// onLoad runs after every message, whatever its what value and even after an
				// exception.
				onLoad();
			}
		}, params, BaseHandlerUI.LBSService_near_code);
		mController.execute(mUIAsnTask);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key is reported as unhandled and never reaches super.onKeyDown.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
