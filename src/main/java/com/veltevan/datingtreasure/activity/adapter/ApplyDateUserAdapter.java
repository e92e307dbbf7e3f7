/*
 * List adapter that shows users as rows with avatar, nickname, gender icon, age, first label and
 * badges. Rows whose attache_mobile is set show call and SMS buttons, handled by this adapter's
 * own onClick. Rows without it show check_btn, which goes to the caller's listener with the row
 * position as its tag. Calling takes two clicks: call_btn stores the number in phone and opens a
 * CustomeDlg with this adapter as listener, then tel_btn in that dialog dismisses it and opens the
 * dialer with the stored number.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import java.util.List;

public class ApplyDateUserAdapter extends ParentAdapter implements android.view.View.OnClickListener{
	private LayoutInflater mInflater;
	private List<UserInfoModel> person_list;
	private View.OnClickListener click;
	private Activity context;
	/**
	 * Created on a call_btn click and dismissed on the later tel_btn click.
	 */
	CustomeDlg tel_dlg;
	/**
	 * Number from the last call or SMS click, read again when tel_btn fires.
	 */
	String phone;
	
	public ApplyDateUserAdapter(Activity context,List<UserInfoModel> person_list,View.OnClickListener click) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.click = click;
		this.person_list = person_list;
	}

	@Override
	public int getCount() {
		return person_list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Listeners are attached once when a row is inflated; data for each row goes into tags
		// below, because recycled views keep their listeners but show other rows.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_apply_date_user_view, null);
			holder.right_view = (LinearLayout) convertView.findViewById(R.id.right_view);
			holder.call_btn = (ImageView) convertView.findViewById(R.id.call_btn);
			holder.email_btn = (ImageView) convertView.findViewById(R.id.email_btn);
			holder.check_btn = (ImageView) convertView.findViewById(R.id.check_btn);
			
			holder.call_btn.setOnClickListener(this);
			holder.email_btn.setOnClickListener(this);
			// The caller's listener tells rows apart by the position tag set below.
			holder.check_btn.setOnClickListener(click);
			
			holder.avatar_img = (ImageView) convertView.findViewById(R.id.avatar_img);
			holder.genter_logo = (ImageView) convertView.findViewById(R.id.genter_logo);
			holder.nick_txt = (TextView) convertView.findViewById(R.id.nick_txt);
			
			holder.quarter_member_img = (ImageView) convertView.findViewById(R.id.quarter_member_img);
			holder.member_img = (ImageView) convertView.findViewById(R.id.member_img);
			holder.real_auth_img = (ImageView) convertView.findViewById(R.id.real_auth_img);
			holder.activity_img = (ImageView) convertView.findViewById(R.id.activity_img);
			
			holder.age_txt = (TextView) convertView.findViewById(R.id.age_txt);
			holder.label_txt = (TextView) convertView.findViewById(R.id.label_txt);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		UserInfoModel model = person_list.get(position);
		holder.check_btn.setTag(position);
		
		// Both buttons carry the number in their tag, so onClick needs no position lookup.
		holder.call_btn.setTag(model.attache_mobile);
		holder.email_btn.setTag(model.attache_mobile);
		
		// Exactly one of check_btn or the call/SMS pair is visible, depending on whether a number
		// exists.
		if (ConfigUtil.isEmpty(model.attache_mobile)) {
			holder.check_btn.setVisibility(View.VISIBLE);
			holder.call_btn.setVisibility(View.GONE);
			holder.email_btn.setVisibility(View.GONE);
		}else{
			holder.check_btn.setVisibility(View.GONE);
			holder.call_btn.setVisibility(View.VISIBLE);
			holder.email_btn.setVisibility(View.VISIBLE);
		}
		
		// genter 1 gets the "mail" icon, blue age and label background; any other value, including
		// 0, gets the "femail" ones.
		if(model.genter == 1){
			holder.genter_logo.setImageResource(R.drawable.ic_genter_mail);
			holder.label_txt.setBackgroundResource(R.drawable.genter_mail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_blue));
		}else{
			holder.genter_logo.setImageResource(R.drawable.ic_genter_femail);
			holder.label_txt.setBackgroundResource(R.drawable.genter_femail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_purple));
		}
		
		holder.nick_txt.setText(model.nick_name);
		// vip_type 10 shows the quarter badge, 20 the member badge, anything else neither; every
		// branch sets both views so a recycled row drops its old badge.
		if(model.vip_type == 10 || model.vip_type == 20){
			if(model.vip_type == 10){
				holder.quarter_member_img.setVisibility(View.VISIBLE);
				holder.member_img.setVisibility(View.GONE);
			}else if(model.vip_type == 20){
				holder.member_img.setVisibility(View.VISIBLE);
				holder.quarter_member_img.setVisibility(View.GONE);
			}
		}else{
			holder.quarter_member_img.setVisibility(View.GONE);
			holder.member_img.setVisibility(View.GONE);
		}
		
		if (model.is_auth_offline == 1) {
			holder.real_auth_img.setVisibility(View.VISIBLE);
		} else {
			holder.real_auth_img.setVisibility(View.GONE);
		}
		if (model.is_sys_user == 1) {
			holder.activity_img.setVisibility(View.VISIBLE);
		} else {
			holder.activity_img.setVisibility(View.GONE);
		}
		holder.age_txt.setText(model.age+"");
		if(ConfigUtil.isEmpty(model.labels)){
			holder.label_txt.setVisibility(View.GONE);
		}else{
			holder.label_txt.setVisibility(View.VISIBLE);
			// Only the first label is shown.
			holder.label_txt.setText(model.labels.get(0)+"");
		}
		mImageLoader.displayImage(model.s_logo_url, holder.avatar_img,options);
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.email_btn:
				phone = (String) v.getTag();
				// An smsto URI opens the messaging app addressed to the number, with an empty
				// body.
				Uri uri = Uri.parse("smsto://" + phone);  
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);  
				it.putExtra("sms_body", "");
				context.startActivity(it);
				
				break;
			
			// tel_btn belongs to the dialog, not a row; it uses phone and tel_dlg as set by the
			// earlier call_btn click.
			case R.id.tel_btn:
				tel_dlg.dismiss();
				Intent intent=new Intent();
		        intent.setAction("android.intent.action.DIAL");
		        intent.setData(Uri.parse("tel:"+phone));
		        context.startActivity(intent);
				break;

			case R.id.call_btn:
				phone = (String) v.getTag();
				// Passing this adapter as listener is how the dialog's tel_btn reaches onClick.
				tel_dlg = new CustomeDlg(context,R.style.MyDialog,CustomeDlg.DLG_TEL,this);
				tel_dlg.content_str = phone;
				tel_dlg.width_x = 1f;
				tel_dlg.show();
				break;
				
			default:
				break;
		}
	}

	private class ViewHolder {
		LinearLayout right_view;
		ImageView email_btn,call_btn,check_btn,avatar_img,genter_logo,quarter_member_img,member_img,real_auth_img,activity_img;
		TextView nick_txt,age_txt,label_txt;
	}

}
