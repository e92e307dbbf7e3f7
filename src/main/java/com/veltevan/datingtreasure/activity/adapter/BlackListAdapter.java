/*
 * List adapter that shows blocked users as rows with avatar, nickname, gender icon, age, first
 * label and badges. getView inflates a row once and caches its views in a ViewHolder tag, then
 * sets every visible part for the current position so recycled rows show no stale state. No row
 * view gets a listener here. getItem and getItemId both return the position.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.List;

public class BlackListAdapter extends ParentAdapter{
	private LayoutInflater mInflater;
	private List<UserInfoModel> person_list;
	private View.OnClickListener click;
	private Activity context;
	
	public BlackListAdapter(Activity context,List<UserInfoModel> person_list,View.OnClickListener click) {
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
		// The position serves as both item and id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up once on inflation and reused through the tag on later binds.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_black_list_view, null);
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
		
		// genter 1 uses the "mail" icon and label background; every other value uses the "femail"
		// ones.
		if(model.genter == 1){
			holder.genter_logo.setImageResource(R.drawable.ic_genter_mail);
			holder.label_txt.setBackgroundResource(R.drawable.ic_label_mail_bg);
		}else{
			holder.genter_logo.setImageResource(R.drawable.ic_genter_femail);
			holder.label_txt.setBackgroundResource(R.drawable.ic_label_femail_bg);
		}
		
		holder.nick_txt.setText(model.nick_name);
		// vip_type 10 shows the quarter badge, 20 the member badge, anything else neither; both
		// views are set each time for recycled rows.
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
		// Only the first label is shown; when the list is empty the label view is hidden.
		if(!ConfigUtil.isEmpty(model.labels)){
			holder.label_txt.setVisibility(View.VISIBLE);
			holder.label_txt.setText(model.labels.get(0));
		}else{
			holder.label_txt.setVisibility(View.GONE);
		}
		mImageLoader.displayImage(model.s_logo_url, holder.avatar_img,options);
		return convertView;
	}
	
	private class ViewHolder {
		ImageView avatar_img,genter_logo,quarter_member_img,member_img,real_auth_img,activity_img;
		TextView nick_txt,age_txt,label_txt;
	}
}
