/*
 * Binds a list of nearby users (UserInfoModel) to rows showing avatar, nickname, gender icon, age,
 * signature, first label, distance, last update day, and membership, verification and system-user
 * badges. getView inflates item_near_list_view only when no view is passed in for reuse, and
 * caches the children in a ViewHolder. It then sets every field and visibility from the model at
 * that position. Avatars load through the inherited image loader and options.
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

public class NearListAdapter extends ParentAdapter {
	private Activity context;
	private LayoutInflater mInflater;
	private View.OnClickListener click;
	/**
	 * Kept by reference, and getCount and getView read it directly, so changes to the caller's
	 * list show once notifyDataSetChanged is called.
	 */
	private List<UserInfoModel> person_list;  

	public NearListAdapter(Activity context, List<UserInfoModel>person_list,
			View.OnClickListener click) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.click = click;
		this.person_list =person_list;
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_near_list_view, null);
			holder.avatar_img = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.genter_logo = (ImageView) convertView
					.findViewById(R.id.genter_logo);
			holder.nick_txt = (TextView) convertView
					.findViewById(R.id.nick_txt);
			holder.quarter_member_img = (ImageView) convertView
					.findViewById(R.id.quarter_member_img);
			holder.member_img = (ImageView) convertView
					.findViewById(R.id.member_img);
			holder.real_auth_img = (ImageView) convertView
					.findViewById(R.id.real_auth_img);
			holder.activity_img = (ImageView) convertView
					.findViewById(R.id.activity_img);
			holder.distance_txt = (TextView) convertView
					.findViewById(R.id.distance_txt);
			holder.content_txt = (TextView) convertView
					.findViewById(R.id.content_txt);
			holder.age_txt = (TextView) convertView
					.findViewById(R.id.age_txt);
			holder.date_txt = (TextView) convertView
					.findViewById(R.id.date_txt);
			holder.label_txt = (TextView) convertView
					.findViewById(R.id.label_txt);
	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
	
		UserInfoModel model = person_list.get(position);
		// Only genter 1 takes the blue male styling; 0, 2 or any other value falls through to the
		// purple female styling.
		if (model.genter == 1) {
			holder.genter_logo.setImageResource(R.drawable.ic_genter_mail);
			holder.label_txt.setBackgroundResource(R.drawable.genter_mail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_blue));
		} else {
			holder.genter_logo.setImageResource(R.drawable.ic_genter_femail);
			holder.label_txt.setBackgroundResource(R.drawable.genter_femail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_purple));
		}		
		holder.nick_txt.setText(model.nick_name);

		
		// vip_type 10 shows only quarter_member_img, 20 shows only member_img, and any other value
		// hides both. Both icons are set in every branch because the row view may be recycled.
		if (model.vip_type == 10 || model.vip_type == 20) {
			if (model.vip_type == 10) {
				holder.quarter_member_img.setVisibility(View.VISIBLE);
				holder.member_img.setVisibility(View.GONE);
			} else if(model.vip_type == 20){
				holder.member_img.setVisibility(View.VISIBLE);
				holder.quarter_member_img.setVisibility(View.GONE);
			}
		} else {
			holder.quarter_member_img.setVisibility(View.GONE);
			holder.member_img.setVisibility(View.GONE);
		}
		// A flag counts as set only when it is exactly 1. Otherwise the badge is hidden, so a
		// recycled row drops any badge left by its previous user.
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
		
		// age is turned into a String so setText does not read it as a resource id.
		holder.age_txt.setText(model.age+"");
		holder.content_txt.setText(model.signature);
		
		// Only the first label is shown. A list that ConfigUtil.isEmpty reports as empty hides the
		// label view.
		if (ConfigUtil.isEmpty(model.labels)) {
			holder.label_txt.setVisibility(View.GONE);
		} else {
			holder.label_txt.setVisibility(View.VISIBLE);
			holder.label_txt.setText(model.labels.get(0)+"");
		}

		
		// Distance is formatted by ConfigUtil.mTokm and update_time by
		// ConfigUtil.todayYesterdayAndMore.
		holder.distance_txt.setText(ConfigUtil.mTokm(model.distance));
		holder.date_txt.setText(ConfigUtil.todayYesterdayAndMore(model.update_time));
		// The avatar uses the small logo URL, s_logo_url.
		mImageLoader.displayImage(model.s_logo_url,
				holder.avatar_img,options);

		return convertView;
	}

	/**
	 * Holds the row's child views, fetched once per inflation and reused on each bind.
	 */
	private class ViewHolder {
		ImageView avatar_img,genter_logo,quarter_member_img,member_img,real_auth_img,activity_img;
		TextView nick_txt,distance_txt,content_txt,age_txt,date_txt,label_txt;
		
	}

}
