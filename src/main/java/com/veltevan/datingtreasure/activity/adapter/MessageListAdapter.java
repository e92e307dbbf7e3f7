/*
 * Binds a list of MsgModel chat entries to rows showing the sender's name and avatar, the message
 * text, an unread count and a time. MsgModel carries no names or avatar URLs, so getView looks
 * each sender up through getUserInfo. getUserInfo reads FriendDBManager and wraps the result as a
 * RongIMClient.UserInfo, the same provider role RongIM can call. Tapping an avatar runs onClick,
 * which reads the sender id stored in the avatar's tag and opens MyActivity for that user.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.MyActivity;
import com.veltevan.datingtreasure.app.db.FriendDBManager;
import com.veltevan.datingtreasure.app.db.model.detail.MsgModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class MessageListAdapter extends ParentAdapter implements
		RongIM.GetUserInfoProvider, View.OnClickListener {
	private int count_items;
	private LayoutInflater mInflater;
	private View.OnClickListener click;
	private List<MsgModel> models;
	protected FriendDBManager mgr_friend;

	public MessageListAdapter(Activity context, List<MsgModel> models,
			View.OnClickListener click,FriendDBManager mgr_friend) {
		this.mInflater = LayoutInflater.from(context);
		this.click = click;
		// The caller's list is kept by reference, not copied, so changes to it appear once
		// notifyDataSetChanged is called.
		this.models = models;
		this.context = context;
		// Avatars show default_user_head while loading, for an empty URI and on failure. They are
		// cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel
		// instead of four for ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_head)
				.showImageForEmptyUri(R.drawable.default_user_head)
				.showImageOnFail(R.drawable.default_user_head)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.displayer(new RoundedBitmapDisplayer(Config.round))
				.build();
		this.mgr_friend = mgr_friend;
	}

	@Override
	public int getCount() {
		return models.size();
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
			convertView = mInflater.inflate(R.layout.item_msg_view, null);
				
			holder.avatar_img = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			// The listener is attached once per inflated view. The row's user id is written to the
			// tag on every bind, so a recycled view always opens the user it currently shows.
			holder.avatar_img.setOnClickListener(this);
			holder.name_txt = (TextView) convertView
					.findViewById(R.id.name_txt);
			holder.content_txt = (TextView) convertView
					.findViewById(R.id.content_txt);
			holder.num_txt = (TextView) convertView.findViewById(R.id.num_txt);
			holder.time_txt = (TextView) convertView
					.findViewById(R.id.time_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MsgModel model = models.get(position);
		// onClick parses this tag with Integer.valueOf, so userId must be a decimal integer
		// string.
		holder.avatar_img.setTag(model.userId);
		holder.content_txt.setText(model.txt_content);
		// Each getUserInfo call runs its own database query, so this row makes two: one for the
		// name and one for the avatar below.
		holder.name_txt.setText(getUserInfo(model.userId).getName());
		// Appending "" passes a String; setText(int) would instead treat the count as a string
		// resource id.
		holder.num_txt.setText(model.num + "");
		// The stored time is divided by 1000 before formatting, so 1700000 becomes 1700.
		holder.time_txt.setText(ConfigUtil
				.formatDateTime(model.time / 1000));
		// Visibility is set in both branches because a recycled row may still carry the state of
		// the row it showed before.
		if (model.num == 0) {
			holder.num_txt.setVisibility(View.GONE);
		} else {
			holder.num_txt.setVisibility(View.VISIBLE);
		}
		mImageLoader.displayImage(getUserInfo(model.userId).getPortraitUri(),
				holder.avatar_img, options);

		return convertView;
	}

	 @Override
	    public RongIMClient.UserInfo getUserInfo(String userId) {
		 // Integer.valueOf throws NumberFormatException for a non-numeric id. An id with no stored
		 // friend gives null, which is handled below.
		 UserInfoModel friend = mgr_friend.queryUserByUin(Integer.valueOf(userId));
			String icon_url = "";
			String nick_name = "";
			RongIMClient.UserInfo user;
			// A known friend supplies the nickname and the small logo URL that
			// ConfigUtil.get_s_logo derives from logo_url. An unknown id still gets a UserInfo
			// with its id and a blank name and portrait, so callers never receive null.
			if (friend != null) {
				nick_name = friend.nick_name;
				icon_url = ConfigUtil.get_s_logo(friend.logo_url);
				user = new RongIMClient.UserInfo(userId + "",
						nick_name, icon_url);
			}else {
				user = new RongIMClient.UserInfo(userId + "",
						nick_name, icon_url);
			}
			
						
	      return user;
	    }

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	private class ViewHolder {
		ImageView avatar_img;
		TextView name_txt;
		TextView content_txt;
		TextView num_txt;
		TextView time_txt;
	}

	@Override
	public void onClick(View v) {
		// The tag is the sender id set in getView. "myself" set to false marks the target as
		// another user, and "fuin" carries the id as an int.
		String fuin = (String) v.getTag();
		Bundle mBundle = new Bundle();
		mBundle.putBoolean("myself", false);
		mBundle.putInt("fuin", Integer.valueOf(fuin));
		ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
	}
}
