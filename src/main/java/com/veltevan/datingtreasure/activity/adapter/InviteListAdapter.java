/*
 * Shows each UserInfoModel in person_list as an item_invite_list_view row with its nickname and
 * avatar, reusing recycled rows through a ViewHolder. getItem returns null and getItemId returns 0
 * for every position, so callers find rows by position in their own list.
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

import java.util.List;

public class InviteListAdapter extends ParentAdapter {
	private LayoutInflater mInflater;
	private OnClickListener click;
	private List<UserInfoModel> person_list;
	private Activity context;

	public InviteListAdapter(Activity context, List<UserInfoModel> person_list,
			OnClickListener click) {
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

	private class ViewHolder {
		public ImageView avatar_img;
		TextView nick_txt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child lookups happen only for a freshly inflated row. A recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_invite_list_view,
					null);
			holder.avatar_img = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.nick_txt = (TextView) convertView
					.findViewById(R.id.nick_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserInfoModel model = person_list.get(position);
		holder.nick_txt.setText(model.nick_name);
		// Called on every bind, so a recycled ImageView drops its previous entry's avatar request
		// and loads this one.
		mImageLoader.displayImage(model.s_logo_url, holder.avatar_img, options);
		return convertView;
	}
}
