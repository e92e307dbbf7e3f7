/*
 * Collects the coin amount for a date, either to publish a new date or to add coins to an existing
 * one, and shows the balance and the rank that amount would reach. Setup reads the date fields and
 * mode flags from the extras; onResume refreshes the balance; each edit of the amount field sends
 * a rank query; the publish button validates and sends either a publish or an add-coin/modify
 * request. All requests share one pattern: base params plus a JSON "data" field, an api name and a
 * sign, run through mController. A Handler then treats retcode 0 as success, 9999 as a jump to
 * login, and anything else as a server message.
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
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetMyCoinModel;
import com.veltevan.datingtreasure.app.db.model.GetRankModel;
import com.veltevan.datingtreasure.app.db.model.PublicModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PublicMoreActivity extends BaseActivity {
	private Button public_btn;
	private TextView remark_title_txt, recharge_txt,left_num_txt,ml_remark_txt,out_date_txt,ml_remind_txt;
	private EditText coins_edit;
	/**
	 * date_content's -1 is only a default, because getInt replaces it with 0 when extras exist
	 * without that key. base_coin comes from the "date_coin" extra: the minimum for a new date, or
	 * the existing amount in add mode.
	 */
	private int date_type, date_gender, date_content = -1,base_coin,date_coin,d_id;
	private String date_text, date_location, date_remark, date_picurl;
	/**
	 * is_add_coin switches the whole screen between publishing and adding coins; is_republic only
	 * chooses which api addCoin calls.
	 */
	private boolean is_add_coin = false,is_republic=false;
	CustomeDlg dlg;
	private long create_time,server_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			date_type = b.getInt("date_type");
			date_gender = b.getInt("date_gender");
			base_coin = b.getInt("date_coin");
			date_content = b.getInt("date_content");
			date_text = b.getString("date_text");
			date_location = b.getString("date_location");
			date_remark = b.getString("date_remark");
			date_picurl = b.getString("date_picurl");
			create_time = b.getLong("create_time");
			server_time = b.getLong("server_time");
			is_add_coin = b.getBoolean("is_add_coin");
			is_republic = b.getBoolean("is_republic");
			d_id = b.getInt("d_id");
		}
		initParams(R.layout.activity_public_confirm,
				R.string.title_public_more);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		coins_edit = (EditText) findViewById(R.id.coins_edit);
		remark_title_txt = (TextView) findViewById(R.id.remark_title_txt);
		// This minimum-spend title is overwritten in add mode below.
		remark_title_txt.setText("愿意花费的魅力豆（至少" + base_coin + "魅力豆）");
		ml_remark_txt = (TextView) findViewById(R.id.ml_remark_txt);
		out_date_txt= (TextView) findViewById(R.id.out_date_txt);
		ml_remind_txt = (TextView) findViewById(R.id.ml_remind_txt);
		// Each "%" argument fills a placeholder in the template with a literal percent sign.
		ml_remind_txt.setText(String.format(this.getResources().getString(R.string.text_ml_remind),"%","%"));
		left_num_txt = (TextView) findViewById(R.id.left_num_txt);
		// The balance starts from the cached user object and is replaced when myCoin returns.
		left_num_txt.setText(new StringBuilder().append(user.coins).toString());
		recharge_txt = (TextView) findViewById(R.id.recharge_txt);
		recharge_txt.setOnClickListener(this);
		public_btn = (Button) findViewById(R.id.public_btn);
		public_btn.setOnClickListener(this);
		ml_remark_txt.setText(String.format(this.getResources().getString(R.string.text_ml_num),0,0));
		coins_edit.addTextChangedListener(new TextWatcher() {  
	        @Override
	        public void afterTextChanged(Editable s) {
	        	
	        }
	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	        }
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        	int date_coin = 0;
	        	String date_coin_str = coins_edit.getText().toString().trim();
	        	if (!ConfigUtil.isEmpty(date_coin_str)) {
	        		if(is_add_coin){
	        			date_coin = Integer.valueOf(date_coin_str)+base_coin;
	        		}else{
	        			date_coin = Integer.valueOf(date_coin_str);
	        		}
				}else{
					if(is_add_coin){
						date_coin = base_coin;
					}
				}
					getRank(date_coin,date_location);
	        }
	    });
		// Add mode first shows rank 0 placeholders, then asks the server for the rank of the
		// existing base_coin alone.
		if(is_add_coin){
			remark_title_txt.setText(String.format(this.getResources().getString(R.string.text_pay_date_remark_title),base_coin,0));
			ml_remark_txt.setText(String.format(this.getResources().getString(R.string.text_add_coin_date_remark),0,0));
			getAddCoinBaseRank(base_coin, date_location);
		}
	}



	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		
	}
	/**
	 * Refreshing on every resume updates the balance after returning from the recharge screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		myCoin();
	}
	/**
	 * Asks the server for the current coin balance. Only a retcode 0 reply updates left_num_txt.
	 */
	private void myCoin(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));

		MD5 md5 = new MD5();
		// The sign is the MD5 of a fixed string, so it is identical for every request and
		// independent of the data sent.
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserAccountService.myCoin"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Only message code 1 is handled; any other code leaves the progress dialog and
				// the views untouched.
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetMyCoinModel entity = (GetMyCoinModel) msg.obj;
							if (entity.retcode == 0) {
								left_num_txt.setText(new StringBuilder().append(entity.coins).toString());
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
		}, params, BaseHandlerUI.UserAccountService_myCoin_code);
		mController.execute(mUIAsnTask);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Both this id and the recharge link lead to MyMlActivity.
		case R.id.sure_btn:
			ConfigUtil.goActivtiy(context, MyMlActivity.class, null);
			break;
		case R.id.recharge_txt:
			ConfigUtil.goActivtiy(context, MyMlActivity.class, null);
			break;
		case R.id.public_btn:
			// The field is reset so an empty input counts as 0 rather than reusing the previous
			// click's value.
			date_coin = 0;
			String coins_str = coins_edit.getText().toString().trim();
			// In add mode the typed increment alone must be at least 20: "15" or an empty field is
			// rejected, and "30" sends addCoin(d_id, 30), not 30 plus base_coin.
			if(is_add_coin&&(ConfigUtil.isEmpty(coins_str)||Integer.valueOf(coins_str)<20)){
				ConfigUtil.showToastCenter(context,"追加至少需要20魅力豆");
				break;
			}
			if (!ConfigUtil.isEmpty(coins_str)) {
				date_coin = date_coin + Integer.valueOf(coins_str);
			}
			if(is_add_coin){
				showProgressDlg();
				addCoin(d_id,date_coin);
			}else{
				// In publish mode the typed amount must reach base_coin: with base 50, "40" is
				// rejected and "60" is published.
				if(date_coin<base_coin){
					ConfigUtil.showToastCenter(context, "至少需要"+base_coin+"魅力豆");
					break;
				}
				showProgressDlg();
				publish(date_type, date_text, date_gender,
						date_content, date_location, date_remark, date_picurl,date_coin);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Serializes the date fields into the JSON "data" parameter and posts the publish api. On
	 * success it opens the success screen with the server's new d_id, type 1 and awarded coin,
	 * then finishes so Back does not return here.
	 */
	private void publish(int date_type, String date_text, int date_gender,
			int date_content, String date_location, String date_remark,
			String date_picurl,int date_coin) {
		Map map = new HashMap();
		map.put("date_type", date_type);
		map.put("date_text", date_text);
		map.put("date_gender", date_gender);
		map.put("date_content", date_content);
		map.put("date_location", date_location);
		map.put("date_remark", date_remark);
		map.put("date_picurl", date_picurl);
		map.put("date_coin", date_coin);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserManagerDatesService.publish"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							PublicModel entity = (PublicModel) msg.obj;
							if (entity.retcode == 0) {
								Bundle mBundle = new Bundle();
								mBundle.putInt("d_id", entity.d_id);
								mBundle.putInt("type", 1);
								mBundle.putInt("coin", entity.coin);
								ConfigUtil.goActivtiy(context,
										PublicDatingSuccessActivity.class,
										mBundle);
								finish();
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							} else {
								if (entity.msg != null) {
									// Retcode 10033 opens a two-button dialog whose clicks go to
									// this activity's onClick; other errors only toast. Both paths
									// need a non-null msg.
									if (10033 == entity.retcode) {
										dlg = new CustomeDlg(context,
												R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, PublicMoreActivity.this);
										dlg.content_str="魅力豆不足";
										dlg.btn_cancel_txt="稍后再说";
										dlg.btn_sure_txt="去充值";
										dlg.show();
									}else{
										ConfigUtil.showToastCenter(context, entity.msg);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, BaseHandlerUI.UserManagerDatesService_publish_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * Sends the increment for an existing date, to the modify api when is_republic is set and to
	 * addCoin otherwise. On success the local d_id, not a server one, is forwarded to the success
	 * screen.
	 */
	private void addCoin(int d_id,int date_coin) {
		Map map = new HashMap();
		map.put("d_id", d_id);
		map.put("date_coin", date_coin);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		// The api name is the only difference between the re-publish and add-coin requests;
		// payload and sign are the same.
		if(is_republic){
			params.add(new BasicNameValuePair("api",
					"api.UserManagerDatesService.modify"));
		}else{
			params.add(new BasicNameValuePair("api",
					"api.UserManagerDatesService.addCoin"));
		}
	
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								Bundle mBundle = new Bundle();
								mBundle.putInt("d_id", d_id);
								mBundle.putInt("type", 1);
								mBundle.putInt("coin", entity.coin);
								ConfigUtil.goActivtiy(context, PublicDatingSuccessActivity.class, mBundle);
								finish();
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
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}
	/**
	 * Queries the rank for a coin amount in a location.
	 */
	private void getRank(int date_coin,String date_location) {
		Map map = new HashMap();
		map.put("date_coin", date_coin);
		map.put("date_location", date_location);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserManagerDatesService.getRank"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetRankModel entity = (GetRankModel) msg.obj;
							if (entity.retcode == 0) {
								// In add mode the remark shows the typed increment, or 0 for an
								// empty field, beside the rank for the total. The break leaves the
								// switch, skipping the publish-mode text.
								if(is_add_coin){
									if(ConfigUtil.isEmpty(coins_edit.getText().toString().trim())){
										ml_remark_txt.setText(String.format(getResources().getString(R.string.text_add_coin_date_remark),0,entity.rank));
										break;
									}
									ml_remark_txt.setText(String.format(getResources().getString(R.string.text_add_coin_date_remark),Integer.valueOf(coins_edit.getText().toString().trim()),entity.rank));
									break;
								}
								// Publish mode formats the date_coin field, not the amount just
								// sent; that field only changes when the publish button is
								// pressed.
								ml_remark_txt.setText(String.format(getResources().getString(R.string.text_ml_num),date_coin,entity.rank));
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							} else {
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context,
											entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, BaseHandlerUI.UserManagerDatesService_getRank_code);
		mController.execute(mUIAsnTask);
	}
	/**
	 * Same getRank request as above, but its reply fills both the title and the remark for the
	 * untouched base amount, with 0 as the increment.
	 */
	private void getAddCoinBaseRank(int date_coin,String date_location) {
		Map map = new HashMap();
		map.put("date_coin", date_coin);
		map.put("date_location", date_location);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserManagerDatesService.getRank"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetRankModel entity = (GetRankModel) msg.obj;
							if (entity.retcode == 0) {
									// In add mode the title now carries base_coin and its rank,
									// replacing the 0 placeholder set in initWidget.
									remark_title_txt.setText(String.format(getResources().getString(R.string.text_pay_date_remark_title),base_coin,entity.rank));
									ml_remark_txt.setText(String.format(getResources().getString(R.string.text_add_coin_date_remark),0,entity.rank));
									break;
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							} else {
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context,
											entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, BaseHandlerUI.UserManagerDatesService_getRank_code);
		mController.execute(mUIAsnTask);
	}
}
