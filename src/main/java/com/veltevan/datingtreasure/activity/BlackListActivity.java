/*
 * Shows the user's blacklist as a paged list and lets a long press restore an entry. Pages of 10
 * come from the blacklist service. The start field holds the server's next_start, is reset to 0 by
 * refresh, and any reply that arrives while start is 0 replaces the list instead of appending to
 * it. A long press stores the row index in delete_p and shows a dialog whose delete button sends
 * that row's uin to the delete service; a successful reply removes the row at delete_p. Row
 * positions from the list are reduced by one before they index person_list.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.BlackListAdapter;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetContactListModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 黑名单 */
public class BlackListActivity extends BaseActivity implements AdapterView.OnItemLongClickListener{
	/*黑名单列表*/
	private List<UserInfoModel> person_list=new ArrayList<UserInfoModel>();
	/**
	 * Paging cursor: 0 for the first page, then the next_start from the last successful reply.
	 */
	private long start;
	private BlackListAdapter mBlackListAdapter;
	private CustomeDlg dlg_filter;
	/**
	 * Index into person_list of the row chosen by the last long press; the delete reply removes
	 * this index.
	 */
	private int delete_p;
	CustomeDlg del_dlg;
	
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_my_black_list, R.string.title_my_black_list);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		mXListView=(XListView)findViewById(R.id.xlistview);
		// Load more stays off until a reply reports have_next.
		mXListView.setPullLoadEnable(false);
		mXListView.setOnItemLongClickListener(this);
		initLoadView();
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// A blank entry is shown until the first reply arrives; start is still 0 at that point, so
		// the reply clears it.
		person_list.add(new UserInfoModel());
		mBlackListAdapter=new BlackListAdapter(context, person_list, this);
		mXListView.setAdapter(mBlackListAdapter);
		mXListView.setOnItemClickListener(this);
		mXListView.setXListViewListener(this);
		setLoad(LOAD_STATUS.loading);
		getBlacklist(start, 10);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		super.onItemClick(parent, view, position, id);
		Bundle mBundle=new Bundle();
		mBundle.putBoolean("myself", false);
		// Position minus one gives the person_list index; the profile opens in other-user mode for
		// that uin.
		mBundle.putInt("fuin", person_list.get(position-1).uin);
		ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Each filter choice only closes the filter dialog.
		case R.id.all_btn:// 全部
			dlg_filter.dismiss();
			break;
		case R.id.del_btn:// 删除
			del_dlg.dismiss();
			showProgressDlg();
			// delete_p still holds the index from the long press that opened this dialog.
			delete(person_list.get(delete_p).uin);
			break;
		case R.id.mail_btn:// 男
			dlg_filter.dismiss();
			break;
		case R.id.femail_btn:// 女
			dlg_filter.dismiss();
			break;
		case R.id.right_txt:// 筛选
			dlg_filter = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_FILTER,this);
			dlg_filter.show();
			break;
		}
	}
	
	@Override
	protected void reLoadData() {
		super.reLoadData();
		setLoad(LOAD_STATUS.loading);
		onRefresh();
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		// Resetting start makes the reply handler replace the list instead of appending to it.
		start = 0;
		getBlacklist(start, 10);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Continues from the next_start saved by the previous reply.
		getBlacklist(start, 10);

	}
	
	private void getBlacklist(long start_num,int offset){
		Map map = new HashMap();
		map.put("start", start_num);
		map.put("offset", offset);
		final String mothod_str = "api.UserBlackListService.getBlacklist";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data",ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", mothod_str));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 根据返回码来判断提示
				case 1:// 请求成功
					setLoad(LOAD_STATUS.load_finish);
					if (msg.obj != null) {
						try {
							GetContactListModel entity = (GetContactListModel) msg.obj;
							if (entity.retcode == 0) {
								// Reads the field as it is when the reply arrives: a first page
								// with next_start 10 clears the list and then sets start to 10, so
								// the next page is appended.
								if (start == 0) {
									person_list.clear();
								}
								person_list.addAll(entity.contact_list);
								/*显示空*/
								if (ConfigUtil.isEmpty(person_list)) {
									setLoad(LOAD_STATUS.load_no_data);
									mXListView.setPullRefreshEnable(false);
								}else{
									mXListView.setPullRefreshEnable(true);
								}
								/*判断是不是要加载更多*/
								if(entity.have_next){
									start=entity.next_start;
									mXListView.setPullLoadEnable(true);
								}else{
									mXListView.setPullLoadEnable(false);
								}
								// mBlackListAdapter is already created in initContent, so normally
								// only the notify branch runs.
								if(mBlackListAdapter==null)
									mBlackListAdapter=new BlackListAdapter(context, person_list, BlackListActivity.this);
								else
									mBlackListAdapter.notifyDataSetChanged();
							}else if(9999==entity.retcode){
								ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
							}else {
								// On an error code, the error view replaces an empty first page;
								// otherwise a toast shows the message so the loaded rows stay
								// visible.
								if(start==0&&ConfigUtil.isEmpty(person_list)){
									setLoad(LOAD_STATUS.load_data_err);
								}else{
									if (null != entity.msg)
										ConfigUtil.showToastCenter(context,entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
				// Runs after every message, whatever its code.
				onLoad();
			}
		}, params, 20037);
		mController.execute(mUIAsnTask);
	}
	
	private void delete(int fuin){
		Map map = new HashMap();
		map.put("fuin", fuin);
		final String mothod_str = "api.UserBlackListService.delete";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", mothod_str));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 根据返回码来判断提示
				case 1:// 请求成功
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								// Removing by delete_p relies on the list being unchanged since
								// the long press; the adapter is then refreshed and a 已恢复 toast is
								// shown.
								person_list.remove(delete_p);
								mBlackListAdapter.notifyDataSetChanged();
								ConfigUtil.showToastCenter(context, "已恢复");
							}else if(9999==entity.retcode){
								ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
							}else {
								if(start==0&&ConfigUtil.isEmpty(person_list)){
									setLoad(LOAD_STATUS.load_data_err);
								}else{
									if (null != entity.msg)
										ConfigUtil.showToastCenter(context,entity.msg);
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
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the person_list index for the delete reply; returning true consumes the long
		// press.
		delete_p=position-1;
		del_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DEL, this);
		del_dlg.content_str ="恢复";
		del_dlg.show();
		return true;
	}
	
}
