/*
 * Binds DateModel entries to item_dating_list_view rows. Each entry pairs a poster's
 * mUserInfoModel with an mDateInfoModel. getView reuses recycled rows through a ViewHolder, shows
 * a rank number from the position, fills the poster's badges and the date's details, and loads two
 * images. The avatar uses the inherited options and the date picture uses options_img, built in
 * the constructor. show_top is public and read on each bind, so a change shows after the next
 * redraw. Taps on the avatar and the date image go to the caller's listener, which can read the
 * row position from the view's tag.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.DateModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class DatingListAdapter extends ParentAdapter {

	private LayoutInflater mInflater;
	private List<DateModel> date_list;
	private OnClickListener click;
	public long server_time;
	private Activity context;
	/**
	 * Defaults to true, so rank numbers show until the caller turns them off.
	 */
	public boolean show_top=true;
	/**
	 * 约会图片另用options_img的显示选项
	 */
	public DatingListAdapter(Activity context, List<DateModel> date_list,
			OnClickListener click) {
		this.context=context;
		mInflater = LayoutInflater.from(context);
		this.click = click;
		this.date_list = date_list;
		// Shows the tran drawable while loading, for an empty URI and on failure, and caches in
		// memory and on disk. IN_SAMPLE_INT downsamples by an integer factor. RGB_565 uses 2 bytes
		// per pixel instead of the 4 of ARGB_8888. The picture fades in over 300 ms.
		options_img = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tran)
				.showImageForEmptyUri(R.drawable.tran)
				.showImageOnFail(R.drawable.tran).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		return date_list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		public ImageView avatar_img;
		public ImageView date_img;
		public TextView nick_txt;
		public ImageView quarter_member_img;
		public ImageView member_img;
		public ImageView real_auth_img;
		public ImageView activity_img;
		TextView age_txt;
		public TextView label_txt;
		public TextView distance_txt;
		public TextView ml_txt;
		public TextView top_num_txt;
		public TextView date_type_txt;
		public TextView date_genter_txt;
		public TextView create_time_txt;
		public TextView date_remark_txt;
		public TextView visit_num_txt;
		public TextView apply_num_txt;
		public TextView comment_num_txt;
		public TextView date_content_txt;
		public TextView out_date_txt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The avatar listener and child lookups are set once per inflated row. Only the
			// data-dependent parts are redone on each bind.
			convertView = mInflater.inflate(R.layout.item_dating_list_view,
					null);
			holder.avatar_img = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.date_img = (ImageView) convertView
					.findViewById(R.id.date_img);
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
			holder.age_txt = (TextView) convertView.findViewById(R.id.age_txt);
			holder.label_txt = (TextView) convertView
					.findViewById(R.id.label_txt);
			holder.distance_txt = (TextView) convertView
					.findViewById(R.id.distance_txt);
			holder.ml_txt = (TextView) convertView.findViewById(R.id.ml_txt);
			holder.top_num_txt = (TextView) convertView
					.findViewById(R.id.top_num_txt);
			holder.date_type_txt = (TextView) convertView
					.findViewById(R.id.date_type_txt);
			holder.date_genter_txt = (TextView) convertView
					.findViewById(R.id.date_genter_txt);
			holder.create_time_txt = (TextView) convertView
					.findViewById(R.id.create_time_txt);
			holder.date_remark_txt = (TextView) convertView
					.findViewById(R.id.date_remark_txt);
			holder.visit_num_txt = (TextView) convertView
					.findViewById(R.id.visit_num_txt);
			holder.apply_num_txt = (TextView) convertView
					.findViewById(R.id.apply_num_txt);
			holder.comment_num_txt = (TextView) convertView
					.findViewById(R.id.comment_num_txt);
			holder.date_content_txt = (TextView) convertView
					.findViewById(R.id.date_content_txt);
			holder.out_date_txt = (TextView) convertView
					.findViewById(R.id.out_date_txt);
			holder.avatar_img.setOnClickListener(click);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DateModel model = date_list.get(position);
		// The rank is 1-based: position 0 shows "1" and position 98 shows "99". From position 99
		// on, the text is cleared.
		if (position < 99) {
			holder.top_num_txt.setText((position + 1) + "");
			holder.top_num_txt.setVisibility(View.VISIBLE);
		} else {
			holder.top_num_txt.setText("");
			holder.top_num_txt.setVisibility(View.INVISIBLE);
		}
		// show_top then sets the final visibility, replacing the one set just above. With show_top
		// true, a row at position 99 or later is visible but empty.
		if(show_top){
			holder.top_num_txt.setVisibility(View.VISIBLE);
		}else{
			holder.top_num_txt.setVisibility(View.INVISIBLE);
		}
		// The tags let the shared click listener find which entry was tapped. They are reset on
		// every bind because a row view moves between positions as it is recycled.
		holder.avatar_img.setTag(position);
		holder.date_img.setTag(position);
		holder.nick_txt.setText(model.mUserInfoModel.nick_name);
		holder.age_txt.setText(model.mUserInfoModel.age + "");
		// vip_type 10 shows only quarter_member_img, 20 shows only member_img, and any other value
		// hides both. Setting both views in every case clears badges left on a recycled row.
		if (model.mUserInfoModel.vip_type == 10
				|| model.mUserInfoModel.vip_type == 20) {
			if (model.mUserInfoModel.vip_type == 10) {
				holder.quarter_member_img.setVisibility(View.VISIBLE);
				holder.member_img.setVisibility(View.GONE);
			}
			if (model.mUserInfoModel.vip_type == 20) {
				holder.member_img.setVisibility(View.VISIBLE);
				holder.quarter_member_img.setVisibility(View.GONE);
			}
		} else {
			holder.quarter_member_img.setVisibility(View.GONE);
			holder.member_img.setVisibility(View.GONE);
		}
		if (model.mUserInfoModel.is_auth_offline == 1) {
			holder.real_auth_img.setVisibility(View.VISIBLE);
		} else {
			holder.real_auth_img.setVisibility(View.GONE);
		}
		if (model.mUserInfoModel.is_sys_user == 1) {
			holder.activity_img.setVisibility(View.VISIBLE);
		} else {
			holder.activity_img.setVisibility(View.GONE);
		}
		// A genter of 1 picks the first icon, label background, age color and rank background, and
		// any other value picks the second set. The icon is drawn at the left of age_txt.
		if (model.mUserInfoModel.genter == 1) {
			holder.age_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_genter_mail), null, null, null);
			holder.label_txt.setBackgroundResource(R.drawable.genter_mail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_blue));
			holder.top_num_txt.setBackgroundResource(R.drawable.mail_top_bg);
		} else {
			holder.age_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_genter_femail), null, null, null);
			holder.label_txt.setBackgroundResource(R.drawable.genter_femail_bg);
			holder.age_txt.setTextColor(context.getResources().getColor(R.color.color_txt_fen));
			holder.top_num_txt.setBackgroundResource(R.drawable.femail_top_bg);
		}
		// A date_gender of 1 and 2 each pick their own fixed text and icon, and any other value,
		// including 0, falls to the third pair.
		if (model.mDateInfoModel.date_gender == 1) {
			holder.date_genter_txt.setText("只限男");
			holder.date_genter_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_datting_mail), null, null, null);
		} else if (model.mDateInfoModel.date_gender == 2) {
			holder.date_genter_txt.setText("只限女");
			holder.date_genter_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_datting_femail), null, null, null);
		} else {
			holder.date_genter_txt.setText("男女不限");
			holder.date_genter_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_datting_person), null, null, null);
		}
		if (ConfigUtil.isEmpty(model.mUserInfoModel.labels)) {
			holder.label_txt.setVisibility(View.GONE);
		} else {
			holder.label_txt.setVisibility(View.VISIBLE);
			holder.label_txt.setText(model.mUserInfoModel.labels.get(0) + "");
		}
		// The "" concatenation yields a String, so the int is not read as a resource id.
		holder.ml_txt.setText(model.mDateInfoModel.date_coin + "");
		holder.date_content_txt.setText(ConfigUtil.getDateContentChar(context,
				model.mDateInfoModel.date_content));
		// The formatted create_time is followed by a fixed suffix.
		holder.create_time_txt.setText(ConfigUtil
				.formatDateTime(model.mDateInfoModel.create_time)
				+ "发布");
		// An empty remark shows a fixed placeholder instead, so a recycled row never keeps an old
		// remark.
		if (ConfigUtil.isEmpty(model.mDateInfoModel.date_remark)) {
			holder.date_remark_txt.setText("无");
		} else {
			holder.date_remark_txt.setText(model.mDateInfoModel.date_remark);
		}
		holder.visit_num_txt.setText(model.mDateInfoModel.visit_num + "");
		holder.apply_num_txt.setText(model.mDateInfoModel.apply_num + "人报名");
		holder.comment_num_txt
				.setText(model.mDateInfoModel.comment_num + "");
		// With no date_text, only the type name from ConfigUtil.getDateTypeChar is shown. Types 6
		// and 7 wrap date_text with a currency sign and suffix, and other types use plain
		// parentheses. For example, type 6 with date_text "200" shows the name followed by
		// "(￥200元)".
		if (ConfigUtil.isEmpty(model.mDateInfoModel.date_text)) {
			holder.date_type_txt.setText(ConfigUtil.getDateTypeChar(context,
					model.mDateInfoModel.date_type));
		} else {
			if (model.mDateInfoModel.date_type == 6
					|| model.mDateInfoModel.date_type == 7) {
				holder.date_type_txt.setText(ConfigUtil.getDateTypeChar(
						context, model.mDateInfoModel.date_type)
						+ "(￥"
						+ model.mDateInfoModel.date_text + "元)");
			} else {
				holder.date_type_txt.setText(ConfigUtil.getDateTypeChar(
						context, model.mDateInfoModel.date_type)
						+ "("
						+ model.mDateInfoModel.date_text + ")");
			}
		}
		// With no picture URL, the listener is removed as well as the image hidden, so a recycled
		// row cannot pass a tap on to the click listener. Otherwise the listener is attached again
		// on each bind.
		if (ConfigUtil.isEmpty(model.mDateInfoModel.date_picurl)) {
			holder.date_img.setOnClickListener(null);
			holder.date_img.setVisibility(View.GONE);
		} else {
			holder.date_img.setOnClickListener(click);
			holder.date_img.setVisibility(View.VISIBLE);
		}
		mImageLoader.displayImage(model.mUserInfoModel.s_logo_url,
				holder.avatar_img, options);
		// Still called when the URL is empty. options_img then shows the tran drawable, which
		// replaces whatever the recycled view held.
		mImageLoader.displayImage(model.mDateInfoModel.date_picurl,
				holder.date_img, options_img);
		return convertView;
	}
}
