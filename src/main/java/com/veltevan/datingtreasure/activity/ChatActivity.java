package com.veltevan.datingtreasure.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.DatabaseHelper;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 消息聊天界面 */
public class ChatActivity extends BaseActivity {
	private UserInfoModel friend;
	private int uin;
	private String nick_name="";
	private String s_logo_url="";
	private String logo_url="";
	private int genter;
	
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// With no extras bundle, the fields keep their defaults: uin 0, empty strings, genter
			// 0.
			uin=b.getInt("uin");
			nick_name=b.getString("nick_name");
			s_logo_url=b.getString("s_logo_url");
			logo_url=b.getString("logo_url");
			genter=b.getInt("genter");
		}
		friend=new UserInfoModel(uin, logo_url, s_logo_url, nick_name, genter);
		DatabaseHelper.setFriends(context, uin, mgr_friend, friend);
		/** 打开与该用户的私聊会话 */
        getIntent().setData(Uri.parse("rong://" + getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath("private")
                .appendQueryParameter("targetId", uin+"").build());
		initParams(R.layout.activity_chat, R.string.title_message);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// Replaces the generic message title with the friend's nickname.
		title_txt.setText(nick_name);
	}
	
	private void addAddress(int fuin){
		Map map = new HashMap();
		map.put("fuin", fuin);
		final String mothod_str = "api.UserAddressbookService.addAddress";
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
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							// A zero retcode needs no action here, and this request shows no
							// progress dialog.
							if (entity.retcode == 0) {
							}else if(9999==entity.retcode){
								ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}
}
