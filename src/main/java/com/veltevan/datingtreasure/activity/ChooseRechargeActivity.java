/*
 * Recharge page that shows the price for the chosen goods type and sends an order request when a
 * payment method is tapped. A successful reply hands the order id and price to the payment call,
 * whose boolean result goes to pay_handler, which either toasts and closes the page or toasts and
 * stays. The progress dialog shown at the tap is dismissed when the order reply arrives.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.OrderModel;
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

import pay.PayStandIn;

/**
 * 充值:选择支付方式,下单(api.UserShopService.order)后交给支付
 */
public class ChooseRechargeActivity extends BaseActivity {

	// 商品类型 1~6: 6/30/98/198/298/698元魅力豆 1000、1001: 会员
	private int goods_type = 1;
	/**
	 * Prices in yuan for goods types 1 to 6, indexed by goods_type - 1.
	 */
	private static final int[] moneys = { 6, 30, 98, 198, 298, 698 };
	private TextView recharge_txt;
	private View zfb_view, unipay_view;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			goods_type = b.getInt("goods_type", 1);
		}
		initParams(R.layout.activity_choose_recharge, R.string.title_choose_recharge);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		recharge_txt = (TextView) findViewById(R.id.recharge_txt);
		zfb_view = findViewById(R.id.zfb_view);
		unipay_view = findViewById(R.id.unipay_view);
		zfb_view.setOnClickListener(this);
		unipay_view.setOnClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// e.g. goods_type 3 shows moneys[2], which is 98; any type outside 1 to 6, such as 1000,
		// shows the member text instead.
		if (goods_type >= 1 && goods_type <= moneys.length) {
			recharge_txt.setText(String.format(getString(R.string.text_recharge_money),
					moneys[goods_type - 1]));
		} else {
			recharge_txt.setText(R.string.text_recharge_member);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.zfb_view:
			showProgressDlg();
			// The same goods_type is sent for both methods; only pay_type differs.
			order(goods_type, 1);
			break;
		case R.id.unipay_view:
			showProgressDlg();
			order(goods_type, 2);
			break;
		}
	}

	/**
	 * 下单
	 * 
	 * @param goods_type
	 * @param pay_type 1: 支付宝 2: 银联
	 */
	private void order(int goods_type, int pay_type) {
		// goods_type and pay_type go into a raw map that ConfigUtil.getJsonStr serializes into the
		// single data parameter.
		Map map = new HashMap();
		map.put("goods_type", goods_type);
		map.put("pay_type", pay_type);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The common parameters go first, followed by data, api and sign.
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserShopService.order"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// Dismissed before any branch, so the dialog closes on every what 1 reply,
					// including error replies and a null obj.
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							OrderModel entity = (OrderModel) msg.obj;
							// retcode 0 goes to payment, 9999 opens the login page, and any other
							// code shows the server's msg when there is one.
							if (entity.retcode == 0) {
								// 交给支付
								boolean paid = PayStandIn.pay(context,
										entity.order_id, entity.price);
								// The payment result is posted to pay_handler, which chooses
								// between the success toast and the not-complete toast.
								pay_handler.sendEmptyMessage(paid ? BaseHandlerUI.ALIPAY_SUCCESS_CODE
										: BaseHandlerUI.ALIPAY_FAILED_CODE);
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context, LoginActivity.class,
										null);
							} else {
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context, entity.msg);
								}
							}
						} catch (Exception e) {
							// A reply of another type fails the cast and is only logged, leaving
							// the page as it is.
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, 20036);
		mController.execute(mUIAsnTask);
	}

	/**
	 * 支付结果
	 */
	private Handler pay_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BaseHandlerUI.ALIPAY_SUCCESS_CODE:
				ConfigUtil.showToastCenter(context, getString(R.string.dlg_pay_success));
				// Only success closes the page; a failure keeps it open so another method can be
				// tried.
				finish();
				break;
			case BaseHandlerUI.ALIPAY_FAILED_CODE:
				ConfigUtil.showToastCenter(context, getString(R.string.dlg_pay_not_complete));
				break;
			}
		}
	};
}
