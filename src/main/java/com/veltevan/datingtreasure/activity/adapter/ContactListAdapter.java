/*
 * Binds a list of UserInfoModel entries to list rows, inflating one item_contact_list_view row per
 * entry. getCount reports the list size, and getView fills a row from the entry at that position.
 * A recycled row's child views are reused through the ViewHolder stored in the row's tag. The list
 * is kept by reference, so a caller that changes it must notify the adapter before the rows
 * change. Avatars load through the inherited mImageLoader using the inherited options.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.List;

public class ContactListAdapter extends ParentAdapter {
	private LayoutInflater mInflater;
	private List<UserInfoModel> models;
	private OnClickListener click;

	/**
	 * The context goes into the inherited context field, which getView later uses to resolve
	 * colors.
	 */
	public ContactListAdapter(Activity context, List<UserInfoModel> models,OnClickListener click) {
		mInflater = LayoutInflater.from(context);
		this.click=click;
		this.models=models;
		this.context = context;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the model. Callers read the entry from their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the child lookups, so findViewById runs only when a row is first inflated, not on
	 * every bind.
	 */
	private class ViewHolder {
		ImageView avatar_img;
		ImageView genter_logo;
		TextView label_txt;
		TextView nick_txt;
		ImageView quarter_member_img;
		ImageView member_img;
		ImageView real_auth_img;
		ImageView activity_img;
		TextView age_txt;
		TextView content_txt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available. Any non-null row came from this
		// branch earlier, so it already carries a ViewHolder tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_contact_list_view,null);
			holder.avatar_img = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.genter_logo = (ImageView) convertView
					.findViewById(R.id.genter_logo);
			holder.label_txt = (TextView) convertView
					.findViewById(R.id.label_txt);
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
			holder.age_txt = (TextView) convertView
					.findViewById(R.id.age_txt);
			holder.content_txt = (TextView) convertView
			.findViewById(R.id.content_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserInfoModel model=models.get(position);
		// A genter of 1 picks the first set of icon, background and color, and any other value
		// picks the second. Both branches set all three views, so a recycled row keeps nothing
		// from its previous entry.
		if(model.genter==1){
			holder.genter_logo.setImageResource(R.drawable.ic_genter_mail);
			holder.label_txt.setBackgroundResource(R.drawable.genter_mail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_blue));
		}else{
			holder.genter_logo.setImageResource(R.drawable.ic_genter_femail);
			holder.label_txt.setBackgroundResource(R.drawable.genter_femail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_purple));
		}
		holder.nick_txt.setText(model.nick_name);
		// vip_type 10 shows only quarter_member_img, 20 shows only member_img, and any other value
		// hides both. For example, a row reused from a 20 entry for a 10 entry has member_img set
		// GONE here.
		if(model.vip_type==10 || model.vip_type==20){
			if(model.vip_type==10){
				holder.quarter_member_img.setVisibility(View.VISIBLE);
				holder.member_img.setVisibility(View.GONE);
			}
			if(model.vip_type==20){
				holder.member_img.setVisibility(View.VISIBLE);
				holder.quarter_member_img.setVisibility(View.GONE);
			}
		}else{
			holder.quarter_member_img.setVisibility(View.GONE);
			holder.member_img.setVisibility(View.GONE);
		}
		if(model.is_auth_offline==1){
			holder.real_auth_img.setVisibility(View.VISIBLE);
		}else{
			holder.real_auth_img.setVisibility(View.GONE);
		}
		if(model.is_sys_user==1){
			holder.activity_img.setVisibility(View.VISIBLE);
		}else{
			holder.activity_img.setVisibility(View.GONE);
		}
		// Concatenating with "" makes a String. Passing the int alone would select the setText
		// overload that treats it as a string resource id.
		holder.age_txt.setText(model.age+"");
		holder.content_txt.setText(model.signature);
		// Only the first label is shown. When ConfigUtil.isEmpty reports the labels empty, the
		// label view is hidden so a recycled row shows no stale label.
		if(ConfigUtil.isEmpty(model.labels)){
			holder.label_txt.setVisibility(View.GONE);
		}else{
			holder.label_txt.setVisibility(View.VISIBLE);
			holder.label_txt.setText(model.labels.get(0)+"");
		}
		// Called on every bind, so a recycled ImageView is retargeted to this entry's URL.
		mImageLoader.displayImage(model.s_logo_url, holder.avatar_img, options);
		return convertView;
	}

}
