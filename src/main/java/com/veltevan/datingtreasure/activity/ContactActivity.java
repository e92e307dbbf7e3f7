/*
 * Lists the user's address-book contacts in a paged XListView, with search by nickname. The start
 * field is the paging cursor shared by list(), search(), onRefresh() and onLoadMore(). A refresh
 * resets it to 0, and each response with have_next moves it to next_start. Typing only records the
 * trimmed nick_name. Enter or pull-to-refresh reloads from the first page, using search when a
 * nickname is set and the plain list otherwise. Tapping a row opens MyActivity for that contact.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.ContactListAdapter;
import com.veltevan.datingtreasure.app.db.model.GetContactListModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ContactActivity extends BaseActivity {
	private List<UserInfoModel> contact_list;// 列表

	private ContactListAdapter mContactListAdapter;
	
	private EditText search_edit;
	
	/**
	 * A value of 0 means the next response is a first page, and its items replace the list instead
	 * of being appended.
	 */
	private long start;
	
	/**
	 * This is updated on every edit but used only when a refresh or load-more runs.
	 */
	private String nick_name;
	
	TextWatcher mTextWatcher = new TextWatcher() {
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only the final trimmed text is kept. The other callback fields play no part in
			// searching.
			nick_name = search_edit.getText().toString().trim();
		}
	};

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_contact, R.string.title_contact);
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		mXListView = (XListView) findViewById(R.id.xlistview);
		// Load-more stays off until a response reports have_next.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
		contact_list = new ArrayList<UserInfoModel>();
		
		mContactListAdapter = new ContactListAdapter(context, contact_list, this);
		mXListView.setAdapter(mContactListAdapter);
		
		search_edit = (EditText) findViewById(R.id.search_edit);
		search_edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		search_edit.addTextChangedListener(mTextWatcher);
		search_edit.setOnKeyListener(new View.OnKeyListener() {   
			       public boolean onKey(View v, int keyCode, KeyEvent event) {   
			           // Only the ACTION_DOWN of Enter is consumed to refresh, so one key press
			           // starts one request.
			           if(KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN){   
			        	   onRefresh();
			        	   return true;
			           }   
			           return false;   
			       }   
			   });
		//显示加载效果
		initLoadView();
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);

		// 获取网络数据
		setLoad(LOAD_STATUS.loading);
		// The first page starts at the default start of 0, with 10 contacts per page.
		list(start, 10);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.left_txt:

			break;

		default:
			break;
		}
	}

	/**
	 * 点击list item
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		Bundle mBundle = new Bundle();
		mBundle.putBoolean("myself", false);
		// The adapter position is shifted by one, so position 1 maps to contact_list index 0. This
		// assumes one header row above the items.
		mBundle.putInt("fuin", contact_list.get(position-1).uin);
		ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
	}
	
	/**
	 * start_num and the page size offset go into the JSON "data" field. The reply is applied to
	 * contact_list, start and the list view's pull flags.
	 */
	private void list(long start_num,int offset) {
		Map map = new HashMap();
		map.put("start", start_num);
		map.put("offset", offset);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);

		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserAddressbookService.list"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// The view is marked finished first. A no-data or error state below can then
					// override it.
					setLoad(LOAD_STATUS.load_finish);

					if (msg.obj != null) {
						try {
							GetContactListModel entity = (GetContactListModel) msg.obj;
							if (entity.retcode == 0) {
								// This tests the field, not start_num. A refresh set it to 0, so
								// the list is cleared before adding. For example: a refresh
								// clears, adds 10, and moves start to a next_start of 10.
								// Load-more then sends 10 and appends.
								if(start==0){
									contact_list.clear();
								}
								contact_list.addAll(entity.contact_list);
								if (ConfigUtil.isEmpty(contact_list)) {
									// 暂无数据
									setLoad(LOAD_STATUS.load_no_data);
									// An empty result also turns off pull-to-refresh. Enter in the
									// search box still calls onRefresh directly.
									mXListView.setPullRefreshEnable(false);
								}else{
									mXListView.setPullRefreshEnable(true);
								}
								if (entity.have_next) {
									start = entity.next_start;
									mXListView.setPullLoadEnable(true);
								}else{
									// When there is no next page, start keeps its last value and
									// load-more is turned off.
									mXListView.setPullLoadEnable(false);
								}

								// The adapter holds the same contact_list, so notifying it is
								// enough to show the new rows.
								if (mContactListAdapter == null) {
									mContactListAdapter = new ContactListAdapter(
											context, contact_list, ContactActivity.this);
								} else {
									mContactListAdapter.notifyDataSetChanged();
								}
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiyForResult(context,
										LoginActivity.class, null);
							} else {
								// A failure with nothing shown yet switches to the error view,
								// which reLoadData retries. Otherwise the server message is
								// toasted and the current rows stay.
								if (start == 0
										&& ConfigUtil.isEmpty(contact_list)) {
									setLoad(LOAD_STATUS.load_data_err);
								} else {
									if (entity.msg != null) {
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
				
				// This runs after every message, whatever msg.what is, so the refresh and
				// load-more states are always closed.
				onLoad();

			};
		}, params, BaseHandlerUI.UserAddressbookService_list_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * Same request and reply handling as list(), with nick_name added to the JSON and the search
	 * api used instead. Because it shares the start field, search pages follow the same
	 * clear-or-append rule.
	 */
	private void search(long start_num,int offset,String nick_name) {
		Map map = new HashMap();
		map.put("start", start_num);
		map.put("offset", offset);
		map.put("nick_name", nick_name);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);

		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserAddressbookService.search"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					setLoad(LOAD_STATUS.load_finish);

					if (msg.obj != null) {
						try {
							GetContactListModel entity = (GetContactListModel) msg.obj;
							if (entity.retcode == 0) {
								if(start==0){
									contact_list.clear();
								}
								contact_list.addAll(entity.contact_list);
								if (ConfigUtil.isEmpty(contact_list)) {
									// 暂无数据
									setLoad(LOAD_STATUS.load_no_data);
									mXListView.setPullRefreshEnable(false);
								}else{
									mXListView.setPullRefreshEnable(true);
								}
								if (entity.have_next) {
									start = entity.next_start;
									mXListView.setPullLoadEnable(true);
								}else{
									mXListView.setPullLoadEnable(false);
								}

								if (mContactListAdapter == null) {
									mContactListAdapter = new ContactListAdapter(
											context, contact_list, ContactActivity.this);
								} else {
									mContactListAdapter.notifyDataSetChanged();
								}
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiyForResult(context,
										LoginActivity.class, null);
							} else {
								if (start == 0
										&& ConfigUtil.isEmpty(contact_list)) {
									setLoad(LOAD_STATUS.load_data_err);
								} else {
									if (entity.msg != null) {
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
				onLoad();

			};
		}, params, 20037);
		mController.execute(mUIAsnTask);
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		
		// Resetting start here makes the response clear the old rows, including when switching
		// between list and search.
		start = 0;
		
		if (ConfigUtil.isEmpty(nick_name)) {
			list(start, 10);
		} else {
			search(start, 10,nick_name);
		}

	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		
		// Load-more reuses the cursor set by the last response and follows whichever mode
		// nick_name selects now.
		if (ConfigUtil.isEmpty(nick_name)) {
			list(start, 10);
		} else {
			search(start, 10,nick_name);
		}
	}
	
	@Override
	protected void reLoadData() {
		super.reLoadData();
		
		// Shows the loading state before refetching the first page.
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}
}
