/*
 * Lists selectable themes in a pull-to-refresh list, loaded from the server one page at a time,
 * and sends the user's pick back to the server. Refresh resets the paging cursor start to 0.
 * Load-more keeps it, so each reply either replaces or extends theme_list. After every good load
 * the whole accumulated list is copied into the local theme table. Tapping an item posts its id.
 * On success the id is saved in preferences and the screen finishes with RESULT_OK.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.TopicImgListAdapter;
import com.veltevan.datingtreasure.app.db.ThemeDBManager;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetThemeListModel;
import com.veltevan.datingtreasure.app.db.model.detail.ThemeModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopicActivity extends BaseActivity {

	private TopicImgListAdapter mTopicImgListAdapter;

	/**
	 * Backs the adapter and grows page by page. It is cleared only when a reply arrives while
	 * start is 0.
	 */
	public List<ThemeModel> theme_list = new ArrayList<ThemeModel>();

	private ThemeDBManager mgr_theme;
	
	/**
	 * Paging cursor sent as "start". A value of 0 means the first page. It moves forward to
	 * next_start whenever the server reports more pages.
	 */
	long start;
	
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_topic,
				R.string.title_topic);
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		mXListView = (XListView) findViewById(R.id.xlistview);
		mXListView.setPullRefreshEnable(true);
		mXListView.setPullLoadEnable(false);
		mXListView.setXListViewListener(this);
		initLoadView();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mgr_theme != null){
			mgr_theme.closeDB();
		}
	}
	
	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// The database helper is opened here. onDestroy closes it only if it was made, since the
		// activity can be destroyed before content is set up.
		mgr_theme = new ThemeDBManager(context);
		mTopicImgListAdapter = new TopicImgListAdapter(context, theme_list,this);
		mXListView.setAdapter(mTopicImgListAdapter);
		mXListView.setOnItemClickListener(this);
		// The list shows a loading state and the first page is requested right away.
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		start = 0;
		getThemeList();
	}

	@Override
	public void onLoadMore() { 
		// Load-more leaves start where the last reply set it, so the request asks for the next
		// page.
		super.onLoad();
		getThemeList();
	}

	@Override
	protected void reLoadData() {
		super.reLoadData();
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}
	
	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// List positions are shifted down by one to index theme_list. Position 1 maps to the first
		// theme.
		setThemeId(theme_list.get(position - 1).id);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		}
	}

	/**
	 * Posts the chosen theme id as {"id": id}. Only retcode 0 saves it as the topic style, returns
	 * RESULT_OK to the caller and closes the screen. Any other code except 9999 switches the view
	 * to the data-error state.
	 */
	private void setThemeId(final int id) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("id", id);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data",ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api","api.UserInfoService.setTheme"));
		params.add(new BasicNameValuePair("sign", sign)); 
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// The loading state is cleared first for every reply. The branches below may
					// then replace it with an error state.
					setLoad(LOAD_STATUS.load_finish);
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								SharedPreferencesUtil.saveTopicStyle(context, id);
								setResult(RESULT_OK);
								finish();
							}else if(9999 == entity.retcode){
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							}else{
								setLoad(LOAD_STATUS.load_data_err);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
				// Runs after every message, whatever its what or result, so the pull header and
				// footer stop spinning.
				onLoad();
			}
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}
	
	private void getThemeList() {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("start", start);
		// Asks for up to 100 themes from the current cursor.
		map.put("offset", 100);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data",ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserInfoService.getThemeList"));
		params.add(new BasicNameValuePair("sign", sign)); 
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					setLoad(LOAD_STATUS.load_finish);
					if (msg.obj != null) {
						try {
							GetThemeListModel entity = (GetThemeListModel) msg.obj;
							if (entity.retcode == 0) {
								// A reply to a first-page request drops the old items before
								// appending. Later pages are added to what is already there.
								if (start == 0) {
									theme_list.clear();
								}
								theme_list.addAll(entity.theme_list); 
								if (!ConfigUtil.isEmpty(theme_list)) {
									// The local table is rebuilt from the full accumulated list,
									// not just this page. After loading 100 and then 40 more
									// items, it holds all 140.
									mgr_theme.deleteAll();
									for (ThemeModel theme : theme_list) {
										mgr_theme.add(theme);
									}
									mXListView
											.setPullRefreshEnable(true);
								} else {
									setLoad(LOAD_STATUS.load_no_data);
									mXListView
											.setPullRefreshEnable(false);
								}
 
								// For example, if the first reply has have_next and next_start
								// 100, start becomes 100 and load-more is enabled. The next load
								// then sends start 100.
								if (entity.have_next) {
									start = entity.next_start;
									mXListView
											.setPullLoadEnable(true);
								} else {
									mXListView
											.setPullLoadEnable(false);
								}
								// start has already been moved, so a first page followed by more
								// pages only notifies the adapter. A refresh with no further pages
								// leaves start at 0, and then a new adapter is built and set.
								if (mTopicImgListAdapter != null && start != 0) {
									mTopicImgListAdapter
											.notifyDataSetChanged();
								} else {
									mTopicImgListAdapter = new TopicImgListAdapter(
											context, theme_list,TopicActivity.this);
									mXListView
											.setAdapter(mTopicImgListAdapter);
								}
							}else if(9999 == entity.retcode){
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							}else{
								if(entity.msg != null){
									ConfigUtil.showToastCenter(context, entity.msg);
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
		}, params, BaseHandlerUI.UserInfoService_getThemeList_code);
		mController.execute(mUIAsnTask);
	}
}
