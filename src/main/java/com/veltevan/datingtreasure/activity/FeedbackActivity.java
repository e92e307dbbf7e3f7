/*
 * Collects feedback text and submits it to the server. onClick validates the trimmed input and
 * shows a progress dialog, then feedback builds the request parameters and runs a UIAsnTask
 * through mController. The anonymous Handler receives the outcome, dismisses the dialog, and then
 * closes the page, sends the user to LoginActivity, or shows the server's message.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 意见反馈页面
 * 
 */
public class FeedbackActivity extends BaseActivity {

	private EditText content_edit;
	private Button sub_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams(R.layout.activity_feedback, R.string.title_feedback);
	}

	// 初始化控件
	@Override
	protected void initWidget() {
		super.initWidget();
		content_edit = (EditText) findViewById(R.id.content_edit);
		sub_btn = (Button) findViewById(R.id.sub_btn);
		sub_btn.setOnClickListener(this);
	}

	// 初始化内容
	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		title_txt.setText(R.string.title_feedback);
		// 监听反馈内容框的输入变化
		content_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				content_edit.getText().toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sub_btn:
			// Trimming first makes input of only spaces count as empty, and the length check below
			// counts characters after trimming, so "  abcd " with 4 characters is rejected as too
			// short.
			String content = content_edit.getText().toString().trim();
			if (content.equals("")) {
				ConfigUtil.showToastCenter(context,
						getString(R.string.dlg_input_feedback));
				return;
			}
			if (content.length() < 5) {
				ConfigUtil.showToastCenter(context,
						getString(R.string.dlg_content_short));
				return;
			}
			// The dialog stays up until the handler receives a message whose what is 1.
			showProgressDlg();
			feedback(content);
			break;
		}
	}

	/**
	 * 提交意见反馈
	 * 
	 */
	private void feedback(String content) {

		// 上传请求数据
		Map map = new HashMap();
		// The content goes into a map that is serialized to JSON and sent as the single "data"
		// parameter, next to the common fields that initBaseParams adds.
		map.put("content", content);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		// The api value names the server method. The integer code passed to UIAsnTask below tags
		// this request for response handling.
		params.add(new BasicNameValuePair("api",
				"api.UserFeedbackService.feedback"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Only what == 1 is handled; the progress dialog is dismissed there, and a null
				// obj leaves the page as it is.
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							// retcode 0 is success and closes the page, 9999 opens LoginActivity,
							// and any other code shows entity.msg if the server sent one.
							if (entity.retcode == 0) {
								ConfigUtil.showToastCenter(context,
										getString(R.string.dlg_sub_success));
								finish();
							} else if (9999 == entity.retcode) {
								// token过期
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							} else {
								// 失败的处理
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context,
											entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}, params, BaseHandlerUI.UserFeedbackService_feedback_code);
		mController.execute(mUIAsnTask);
	}
}
