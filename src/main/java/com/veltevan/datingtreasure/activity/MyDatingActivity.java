/*
 * Shows one of three lists of the user's dates: published, commented on or applied to, chosen by
 * the "type" extra. Every fetch goes through myDattingList, which packs the paging cursors start
 * and last_time into a JSON "data" parameter, picks the api name by type and runs a UIAsnTask. The
 * response Handler replaces or extends date_list and then saves next_start and last_time for the
 * next request, so a refresh must zero both first. Rows open DatingDetailActivity. The picture and
 * avatar inside a row open ScanPicActivity and MyActivity, using the position held in the view
 * tag.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.DatingListAdapter;
import com.veltevan.datingtreasure.app.db.model.GetDateListModel;
import com.veltevan.datingtreasure.app.db.model.detail.DateModel;
import com.veltevan.datingtreasure.app.db.model.detail.PhotoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyDatingActivity extends BaseActivity {
	private DatingListAdapter mDatingListAdapter;
	private List<DateModel> date_list = new ArrayList<DateModel>();
	private String localtion = "";
	/**
	 * Paging cursor: 0 means first page, which makes the next response clear date_list; it is
	 * advanced from the response's next_start.
	 */
	private long start = 0;
	private long last_time = 0;
	private int type;
	/**
	 * These values are read from the "type" extra and choose both the title and the api name.
	 */
	public final static int myDates_type = 1; // 获取我的所有约会列表
	public final static int myCmtDateList_type = 2; // 我有评论的约会列表
	public final static int myApplyList_type = 3; // 我有报名的约会列表
	private CustomeDlg dlg_filter;

	private final static int REQUEST_LOC_CODE = 1999;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			type = b.getInt("type");
		}
		// All three types share one layout and differ only in title.
		if (type == myDates_type) {
			initParams(R.layout.activity_my_dating,
					R.string.title_my_public_datting);
		} else if (type == myCmtDateList_type) {
			initParams(R.layout.activity_my_dating,
					R.string.title_my_comment_datting);
		} else if (type == myApplyList_type) {
			initParams(R.layout.activity_my_dating, R.string.title_my_apply_datting);
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mXListView = (XListView) this.findViewById(R.id.xlistview);
		initLoadView();
		// Loads the first page as soon as the widgets exist, while start and last_time are still
		// 0.
		myDattingList(10, 0, 0 ,localtion,type);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// The response handler may swap in a new adapter, so code should read this field again
		// rather than keep an older reference.
		mDatingListAdapter = new DatingListAdapter(context, date_list, this);
		mDatingListAdapter.show_top = false;
		mXListView.setAdapter(mDatingListAdapter);
		mXListView.setPullLoadEnable(false);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
		setLoad(LOAD_STATUS.loading);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Bundle mBundle;
		int position;
		switch (v.getId()) {
		case R.id.date_img:
			// The tag is read as the row's date_list index and used directly, without the
			// one-place shift used in onItemClick.
			position = (Integer) v.getTag();
			mBundle = new Bundle();
			ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
			photos.add(new PhotoModel(date_list.get(position).mDateInfoModel.date_picurl, ""));
			mBundle.putParcelableArrayList("photos", photos);
			ConfigUtil.goActivtiy(context, ScanPicActivity.class,
					mBundle);
			break;
		case R.id.avatar_img:
			position = (Integer) v.getTag();
			mBundle = new Bundle();
			mBundle.putBoolean("myself", false);
			mBundle.putInt("fuin", date_list.get(position).mUserInfoModel.uin);
			ConfigUtil.goActivtiy(context, MyActivity.class,
					mBundle);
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
		// Click positions are one past the date_list index, so position 1 opens date_list.get(0).
		// The list type is forwarded with the date id.
		mBundle.putInt("d_id", date_list.get(position-1).mDateInfoModel.id);
		mBundle.putInt("type", type);
		ConfigUtil.goActivtiy(context, DatingDetailActivity.class, mBundle);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Zeroing both cursors makes the next response clear date_list before adding rows.
		start = 0;
		last_time = 0;
		myDattingList(10, 0, 0,localtion,type);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// The arguments are the same as in onRefresh, but start still holds next_start from the
		// last response, so this requests the following page.
		myDattingList(10,0,0, localtion,type);
	}

	@Override
	protected void reLoadData() {
		super.reLoadData();
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}

	private void myDattingList(int offset, long lat, long lng,
			String date_location, int type) {
		// The map is serialised into the JSON "data" value; every caller passes 10 as offset and 0
		// for both coordinates.
		Map map = new HashMap();
		map.put("start", start);
		map.put("last_time", last_time);
		map.put("offset", offset);
		map.put("lat", lat);
		map.put("lng", lng);

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		this.initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		// Only the three known types add an "api" parameter.
		if (type == myDates_type) {
			params.add(new BasicNameValuePair("api", "api.UserManagerDatesService.myDates"));
		} else if (type == myCmtDateList_type) {
			params.add(new BasicNameValuePair("api", "api.CommentService.myCmtDateList"));
		} else if (type == myApplyList_type) {
			params.add(new BasicNameValuePair("api", "api.ApplyService.myApplyList"));
		}
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					setLoad(LOAD_STATUS.load_finish);
					if (msg.obj != null) {
						try {
							GetDateListModel entity = (GetDateListModel) msg.obj;
							if (entity.retcode == 0) {
								// 加载列表
								if (start == 0) {
									// A first page replaces the list; later pages are appended.
									date_list.clear();
								}
								date_list.addAll(entity.date_list);

								// Pull-to-refresh is enabled only once the list holds rows.
								if (ConfigUtil.isEmpty(date_list)) {
									setLoad(LOAD_STATUS.load_no_data);
									mXListView.setPullRefreshEnable(false);
								} else {
									mXListView.setPullRefreshEnable(true);
								}
								/** 判断有没有下一页数据 ***/
								if (entity.have_next) {
									// Saves the server's cursor for onLoadMore. Without a next
									// page, start keeps its value and load-more is switched off.
									start = entity.next_start;
									mXListView.setPullLoadEnable(true);
								} else {
									mXListView.setPullLoadEnable(false);
								}

								// 构造适配器
								if (mDatingListAdapter != null
										&& start != 0) {
									// Worked case: a first page with have_next and next_start 10
									// sets start to 10, so the existing adapter is only notified.
									// A first page with no next page leaves start at 0, so a new
									// adapter over the same date_list is set on the list.
									mDatingListAdapter.server_time = entity.server_time;
									mDatingListAdapter.show_top = false;
									mDatingListAdapter.notifyDataSetChanged();
								} else {
									mDatingListAdapter = new DatingListAdapter(
											context, date_list,MyDatingActivity.this);
									mDatingListAdapter.server_time = entity.server_time;
									mDatingListAdapter.show_top = false;
									mXListView.setAdapter(mDatingListAdapter);
								}
								// Sent back as last_time in the next request's data.
								last_time = entity.last_time;
							} else if (9999 == entity.retcode) {
								// A retcode of 9999 sends the user to LoginActivity.
								ConfigUtil.goActivtiy(context, LoginActivity.class,
										null);
							} else {
								// A failed first page shows the full error view; a failed later
								// page only toasts the server message.
								if (start == 0) {
									setLoad(LOAD_STATUS.load_data_err);
								} else {
									if (!ConfigUtil.isEmpty(entity.msg)) {
										ConfigUtil.showToastCenter(context,
												entity.msg);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
				
				// Called for every message code so the pull and load indicators are always ended.
				onLoad();
				
			}

		}, params, 20033);
		mController.execute(mUIAsnTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
