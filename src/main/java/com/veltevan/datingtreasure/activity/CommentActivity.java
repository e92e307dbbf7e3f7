/*
 * Lets the user write a comment on a date post, or a reply to a user, and send it to the server.
 * The extras give the target d_id and reply_uin plus the post details later used to build an IM
 * card. Sending trims the text, rejects empty input and calls comment(). On success it either
 * shows a coin dialog or toasts and finishes, and in both cases it sends a RichContentMessage
 * through RongIM. The activity finishes after a dialog button is pressed, or from the message
 * callbacks when no dialog was shown.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.GetCommentModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.JsonUtils;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentActivity extends BaseActivity {
	public static final int type_comment = 2;
	public static final int type_apply = 1;
	
	private EditText comment_edit;
	private int d_id;
	private int reply_uin;
	CustomeDlg dlg;
	private String title_str;
	private int date_public_id;
	private long create_time;
	private String date_img_url;
	private int date_content;
	private String date_text;
	private String date_location;
	private int date_type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle b = getIntent().getExtras();
		// Without extras, the ints stay 0 and the strings stay null. A reply_uin of 0 later makes
		// the IM message go to date_public_id instead.
		if (b != null) {
			d_id = b.getInt("d_id");
			reply_uin = b.getInt("reply_uin");
			title_str = b.getString("title_str");
			
			date_public_id = b.getInt("date_public_id");
			date_img_url = b.getString("date_img_url");
			date_content = b.getInt("date_content");
			date_text = b.getString("date_text");
			date_location = b.getString("date_location");
			date_type = b.getInt("date_type");
			create_time = b.getLong("create_time");
		}
		initParams(R.layout.activity_comment,R.string.title_comment);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		comment_edit = (EditText) findViewById(R.id.comment_edit);
		
		// The right text acts as "Send" and the left as "Cancel".
		right_txt.setText("发送");
		left_txt.setText("取消");
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		
		// The default title from initParams is replaced only when a non-empty title_str was
		// passed.
		if (!ConfigUtil.isEmpty(title_str)) {
			title_txt.setText(title_str);// 回复标题
		}
		
		comment_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String comment_edit_str= comment_edit.getText().toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		comment_edit.requestFocus();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_txt:
			// Trimming makes input that is only spaces count as empty, so it gets the prompt toast
			// instead of a request.
			String content = comment_edit.getText().toString().trim();
			if(content.equals("")){
				ConfigUtil.showToastCenter(context, getString(R.string.dlg_input_comment));
			}else{
				// The progress dialog stays up until the response handler dismisses it on msg.what
				// 1.
				showProgressDlg();
				comment(d_id,content,reply_uin);
			}
			break;

		case R.id.right_btn:
			// Both dialog-button cases dismiss dlg and finish with RESULT_OK. They rely on dlg
			// having been created by a successful comment that earned coins.
			dlg.dismiss();
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.left_btn:
			dlg.dismiss();
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.left_txt:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Puts d_id, content and reply_uin into a map, serialises it as JSON into "data", and adds the
	 * "api" and "sign" fields. It then runs the request with an inline handler under
	 * CommentService_comment_code.
	 */
	private void comment(int d_id,String content,int reply_uin) {
		Map map = new HashMap();
		map.put("d_id", d_id);
		map.put("content", content);
		map.put("reply_uin", reply_uin);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.CommentService.comment"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetCommentModel entity = (GetCommentModel) msg.obj;
							if (entity.retcode == 0) {
								// When coins were earned, the task flag is saved and a dialog
								// shows the reward. For example, coin 5 shows "+5魅力". The activity
								// then stays open until a dialog button is pressed.
								if(entity.coin>0){
									SharedPreferencesUtil.saveTaskFlag(context, "1", 1);
									dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_GET_COIN, CommentActivity.this);
									dlg.getcoin_type = CustomeDlg.type_comment;
									dlg.content_str ="+"+entity.coin+"魅力";
									dlg.show();
									// The message goes to the replied-to user when reply_uin is
									// positive, otherwise to the post owner, date_public_id.
									if(reply_uin>0){
										sendRichMessage(reply_uin+"");
									}else{
										sendRichMessage(date_public_id+"");
									}
								}else{
									ConfigUtil.showToastCenter(context, getString(R.string.dlg_sub_success));
									// Without coins, RESULT_OK is set and the activity finishes
									// right after starting the send. It does not wait for the send
									// callback.
									setResult(RESULT_OK);
									
									if(reply_uin>0){
										sendRichMessage(reply_uin+"");
									}else{
										sendRichMessage(date_public_id+"");
									}
									finish();
								}
							} else if (9999 == entity.retcode) {
								// Retcode 9999 sends the user to LoginActivity.
								ConfigUtil.goActivtiy(context,LoginActivity.class, null);
							} else {
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context,entity.msg);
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
			};
		}, params, BaseHandlerUI.CommentService_comment_code);
		mController.execute(mUIAsnTask);
	}
	
	//发送私信
	private void sendRichMessage(String targetId){
		//发送人、接收人uin为用户id,接收人id不能为自己
		if(Integer.valueOf(targetId)!=user.uin){
			// Sending to oneself is skipped. The card text is built line by line: the date content
			// label, then the date type label with the optional text in brackets, then the city
			// name looked up in the "data.txt" asset by date_location, then create_time formatted
			// and marked "发布" (published).
			String content = ConfigUtil.getDateContentChar(context, date_content);
			content = content+"\n"+ConfigUtil.getDateTypeChar(context, date_type);
			
			if(!ConfigUtil.isEmpty(date_text)){
				content = content+"("+date_text+")";
			}
			content = content+"\n"+JsonUtils.getCityNameFormLoc(FileUtil.readFromAsset(context, "data.txt"),date_location);
			
			content = content+"\n"+ConfigUtil.formatDateTime(create_time)+"发布";
			
			String title = "我评论了你的约会";
			
			String url = date_img_url;
			// An empty date_img_url is replaced by a fixed literal before the card is built.
			if(ConfigUtil.isEmpty(date_img_url)){
				url = "123";
			}
			
			RichContentMessage imageTextMessage = new RichContentMessage(title,content,url);
			
			// The extra JSON carries the comment target id, the post owner's uin and action_type 2
			// with the message.
			Map map = new HashMap();
			map.put("id", d_id);
			map.put("uin", date_public_id);
			map.put("action_type", 2);
			
			imageTextMessage.setExtra(ConfigUtil.getJsonStrCommon(map));
			RongIM.getInstance().sendMessage(RongIMClient.ConversationType.PRIVATE, targetId, imageTextMessage, new RongIMClient.SendMessageCallback() {
			    @Override
			    public void onSuccess(int messageId) {
			    	// Every callback finishes the activity only when no coin dialog was created.
			    	// With a dialog, closing is left to the dialog's buttons.
			    	if (null == dlg) {
			    		finish();
			    	}
			    }
			    @Override
			    public void onError(int messageId, RongIMClient.SendMessageCallback.ErrorCode errorCode) {
			    	if (null == dlg) {
			    		finish();
			    	}
			    }
			    @Override
				public void onProgress(int messageId, int progress) {
			    	if (null == dlg) {
			    		finish();
			    	}
			    }
			});
		}
	}
}
