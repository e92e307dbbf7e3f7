/*
 * Shows the users who applied to one date and lets the owner pay in-app coins to reveal an
 * applicant's phone number. Startup requests the price dictionary first, and only its success
 * triggers the first page load. The paged list fetch keeps its cursor in start and refills
 * person_list, the list the adapter displays. Tapping an applicant's check button leads either to
 * a recharge prompt, a prompt to ask the applicant to update, or a pay confirmation. The pay reply
 * writes the revealed number into the selected entry.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.ApplyDateUserAdapter;
import com.veltevan.datingtreasure.app.db.model.GetDictModel;
import com.veltevan.datingtreasure.app.db.model.GetMobileModel;
import com.veltevan.datingtreasure.app.db.model.GetNearPersonListModel;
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

/**
 * The three request methods share one pattern: base params, a JSON "data" field, an api name and a
 * sign, with the reply handled on a Handler that reacts only to msg.what 1.
 */
public class DateApplyUserActivity extends BaseActivity {
    private List<UserInfoModel> person_list = new ArrayList<UserInfoModel>();
    private ApplyDateUserAdapter mApplyDateUserAdapter;
    /**
     * Paging cursor sent as "start". onRefresh resets it to 0, and each page reply that reports
     * have_next advances it to next_start.
     */
    private long start;
    /**
     * Id of the date whose applicants are listed. It stays 0 when the launching intent carries no
     * extras.
     */
    private int d_id = 0;

    @Override
    protected void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle.getInt returns 0 when the "d_id" key is absent, so a missing key behaves like
            // no extras.
            d_id = b.getInt("d_id");
        }
        initParams(R.layout.activity_apply_user, R.string.title_apply_manager);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        left_view.setVisibility(View.VISIBLE);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(this);
        initLoadView();
    }

    @Override
    protected void initContent(int txt_id) {
        super.initContent(txt_id);
        mApplyDateUserAdapter = new ApplyDateUserAdapter(context, person_list, this);
        mXListView.setAdapter(mApplyDateUserAdapter);
        // The list is not fetched here: getDict must succeed first, and its handler calls
        // onRefresh, so need_coins is known before any row can be paid for.
        setLoad(LOAD_STATUS.loading);
        getDict();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle mBundle = new Bundle();
        // The click position runs one ahead of the person_list index, so position 1 opens
        // person_list entry 0. The profile opens with myself set to false.
        mBundle.putInt("fuin", person_list.get(position - 1).uin);
        mBundle.putBoolean("myself", false);
        ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
    }

    /**
     * Price in coins for viewing a number, picked by VIP status in getDict. Until that reply
     * arrives it is 0, so the check_btn price test passes for any non-negative balance.
     */
    int need_coins;
    GetDictModel mGetDictModel;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure_btn:
                // Reached only from the confirmation dialog built below with this activity as its
                // listener. sel_p was set when that dialog was opened, so the payment targets that
                // row.
                tel_dlg.dismiss();
                showProgressDlg();
                pay(person_list.get(sel_p).uin);
                break;
            case R.id.check_btn:
                // The balance test runs before sel_p is read from the button tag. When the
                // recharge dialog is shown, sel_p keeps whatever row was chosen earlier.
                if (need_coins > user.coins) {
                    tel_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, charge_click);
                    tel_dlg.content_str = "您将花费" + need_coins + "魅力豆查看该号码";
                    tel_dlg.btn_sure_txt = "去充值";
                    tel_dlg.show();
                } else {
                    // The row index is stored so the dialog listeners and the pay reply handler
                    // can find the same person_list entry later.
                    sel_p = (Integer) v.getTag();
                    // An is_attache of 0 leads to the update-prompt dialog instead of payment. A
                    // successful pay sets it to 1 for that row.
                    if (person_list.get(sel_p).is_attache == 0) {
                        tel_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, remind_click);
                        tel_dlg.content_str = "该用户仍在使用旧版本，无法查看";
                        tel_dlg.btn_sure_txt = "提示Ta更新";
                        tel_dlg.show();
                    } else {
                        // Passing this routes the dialog's confirm button back into onClick under
                        // sure_btn.
                        tel_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, this);
                        tel_dlg.content_str = "查看对方手机号需要支付" + need_coins + "个魅力豆，是否同意？";
                        tel_dlg.show();
                    }
                }
                break;
        }
    }

    CustomeDlg tel_dlg;
    /**
     * Recharge path: closes the dialog and opens MyMlActivity with no extras.
     */
    View.OnClickListener charge_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            tel_dlg.dismiss();
            ConfigUtil.goActivtiy(context, MyMlActivity.class, null);
        }
    };
    /**
     * Opens ChatActivity for the selected applicant with their uin, nick name, both logo urls and
     * genter. The dialog's button text suggests the chat is used to remind them to update.
     */
    View.OnClickListener remind_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            tel_dlg.dismiss();
            Bundle mBundle = new Bundle();
            mBundle.putInt("uin", person_list.get(sel_p).uin);
            mBundle.putString("nick_name", person_list.get(sel_p).nick_name);
            mBundle.putString("logo_url", person_list.get(sel_p).logo_url);
            mBundle.putString("s_logo_url", person_list.get(sel_p).s_logo_url);
            mBundle.putInt("genter", person_list.get(sel_p).genter);
            ConfigUtil.goActivtiyForResult(context, ChatActivity.class, mBundle);
        }
    };
    int sel_p;

    @Override
    public void onRefresh() {
        super.onRefresh();
        start = 0;
        // Always requests the first page, passing 10 as "offset" along with the inherited
        // mLatitude and mLongitude.
        dateApplyList(d_id, 10, mLatitude, mLongitude);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Reuses the current start, so it continues from the next_start stored by the last reply.
        dateApplyList(d_id, 10, mLatitude, mLongitude);
    }

    @Override
    protected void reLoadData() {
        super.reLoadData();
        // Shows the loading state again, then restarts from the first page without repeating the
        // dictionary request.
        setLoad(LOAD_STATUS.loading);
        onRefresh();
    }

    private void dateApplyList(int d_id, int offset, double lat, double lng) {
        // The keys of this map become the JSON in the "data" parameter.
        Map map = new HashMap();
        map.put("start", start);
        map.put("offset", offset);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("d_id", d_id);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
        MD5 md5 = new MD5();
        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.ApplyService.dateApplyList"));
        params.add(new BasicNameValuePair("sign", sign));
        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        setLoad(LOAD_STATUS.load_finish);
                        if (msg.obj != null) {
                            try {
                                GetNearPersonListModel entity = (GetNearPersonListModel) msg.obj;
                                if (entity.retcode == 0) {
                                    // A refresh (start 0) replaces the list, while a load-more
                                    // appends to it.
                                    if (start == 0) {
                                        person_list.clear();
                                    }
                                    person_list.addAll(entity.person_list);
                                    // This checks the combined list, not the page. An empty first
                                    // page shows the no-data state and also disables
                                    // pull-to-refresh.
                                    if (ConfigUtil.isEmpty(person_list)) {
                                        setLoad(LOAD_STATUS.load_no_data);
                                        mXListView.setPullRefreshEnable(false);
                                    } else {
                                        mXListView.setPullRefreshEnable(true);
                                    }
                                    // Load-more is enabled only while the server reports
                                    // have_next. For example, a first page with have_next and
                                    // next_start 10 sets start to 10.
                                    if (entity.have_next) {
                                        start = entity.next_start;
                                        mXListView.setPullLoadEnable(true);
                                    } else {
                                        mXListView.setPullLoadEnable(false);
                                    }
                                    // start has already been updated above. In the example, start
                                    // is 10, so the existing adapter is notified. A first page
                                    // without a next page leaves start at 0 and rebuilds the
                                    // adapter.
                                    if (mApplyDateUserAdapter == null || start == 0) {
                                        mApplyDateUserAdapter = new ApplyDateUserAdapter(context, person_list, DateApplyUserActivity.this);
                                        mXListView.setAdapter(mApplyDateUserAdapter);
                                    } else {
                                        mApplyDateUserAdapter.notifyDataSetChanged();
                                    }
                                } else if (9999 == entity.retcode) {
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    setLoad(LOAD_STATUS.load_data_err);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                // Runs for every message, not only msg.what 1. In contrast, the pay and getDict
                // handlers have no such call.
                onLoad();
            }
        }, params, BaseHandlerUI.ApplyService_dateApplyList_code);
        mController.execute(mUIAsnTask);
    }

    private void pay(int fuin) {
        Map map = new HashMap();
        map.put("fuin", fuin);
        // The type value is sent exactly as written.
        map.put("type", 6101);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
        MD5 md5 = new MD5();
        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserPayService.pay"));
        params.add(new BasicNameValuePair("sign", sign));
        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissProgressDlg();
                        if (msg.obj != null) {
                            try {
                                GetMobileModel entity = (GetMobileModel) msg.obj;
                                if (entity.retcode == 0) {
                                    // Marks the selected row as revealed and stores the returned
                                    // mobile, so the adapter can redraw it without a new list
                                    // fetch.
                                    person_list.get(sel_p).is_attache = 1;
                                    person_list.get(sel_p).attache_mobile = entity.mobile;
                                    mApplyDateUserAdapter.notifyDataSetChanged();
                                } else if (9999 == entity.retcode) {
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    // On a failure code other than 9999, a toast appears only when
                                    // the server sent a message. The row stays unchanged.
                                    if (entity.msg != null) {
                                        ConfigUtil.showToastCenter(context, entity.msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }, params, BaseHandlerUI.UserPayService_pay_code);
        mController.execute(mUIAsnTask);
    }

    private void getDict() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        // The dictionary request sends a null "data" value.
        params.add(new BasicNameValuePair("data", null));
        MD5 md5 = new MD5();
        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.SystemMsgService.getDict"));
        params.add(new BasicNameValuePair("sign", sign));
        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The progress dialog is dismissed here even though this startup call is
                        // not preceded by showProgressDlg in this class.
                        dismissProgressDlg();
                        if (msg.obj != null) {
                            try {
                                GetDictModel entity = (GetDictModel) msg.obj;
                                if (entity.retcode == 0) {
                                    mGetDictModel = entity;
                                    // Only is_vip equal to 1 gets the VIP price. Any other value
                                    // uses the non-VIP price.
                                    if (user.is_vip == 1) {
                                        need_coins = mGetDictModel.view_mobile_vip;
                                    } else {
                                        need_coins = mGetDictModel.view_mobile_not_vip;
                                    }
                                    // This call is the only path to the first list load at
                                    // startup. If getDict fails, the list stays in its loading
                                    // state until reLoadData is triggered.
                                    onRefresh();
                                } else if (9999 == entity.retcode) {
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    if (entity.msg != null) {
                                        ConfigUtil.showToastCenter(context, entity.msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }, params, BaseHandlerUI.SystemMsgService_getDict_code);
        mController.execute(mUIAsnTask);
    }
}
