/*
 * Shows one date post with its comment list, and lets the viewer apply to it, comment, share,
 * report, or (in owner mode) edit, republish or delete it. onCreate reads the intent extras. The
 * base setup then runs initWidget and initContent, and initContent starts onRefresh. onRefresh
 * loads the date either by d_id (visitDate) or as the latest date of the user fuin
 * (otherRecentDate). A successful load stores mDateModel, fills the list header in initDateWidget
 * and then pages comments through commentList into comment_list. Most click handlers read
 * mDateModel, so they rely on a detail load having succeeded first.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.CommentListAdapter;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetCommentListModel;
import com.veltevan.datingtreasure.app.db.model.GetDateDetailModel;
import com.veltevan.datingtreasure.app.db.model.detail.CommentModel;
import com.veltevan.datingtreasure.app.db.model.detail.DateModel;
import com.veltevan.datingtreasure.app.db.model.detail.PhotoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.JsonUtils;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fields such as context, user, mgr_user, mXListView, mImageLoader, mController and right_txt are
 * not declared here, so they are inherited. The activity passes itself as the listener to its
 * buttons and to most CustomeDlg dialogs, so dialog button clicks arrive in onClick below.
 */
public class DatingDetailActivity extends BaseActivity {

	/**
	 * Id of the date being shown. When the screen is opened by fuin, it is replaced with the id of
	 * the date that otherRecentDate returns, so later apply, comment and delete calls target that
	 * date.
	 */
	int d_id;

	/**
	 * Number shown in the top_num_txt badge. It is forced to 0 whenever fuin or type is nonzero,
	 * which hides the badge.
	 */
	int top_num;

	private Button apply_btn;

	private View top_view;

	private ImageView avatar_img, quarter_member_img, member_img,
			real_auth_img;

	private ImageView activity_img, date_img;

	TextView out_date_txt,nick_name_txt, age_txt, distance_txt, label_txt,
			date_location_txt, top_num_txt;

	TextView ml_txt, date_type_txt, date_genter_txt, create_time_txt,
			visit_num_txt, apply_num_txt, comment_num_txt, date_content_txt;

	private Button comment_btn, share_btn;

	private DateModel mDateModel;

	/**
	 * Screen mode from the extras. 1 turns the apply button into an apply-management entry and
	 * right_txt into an edit action. 3 shows the date as already applied. Every value other than 0
	 * hides the top_num badge.
	 */
	private int type;

	/**
	 * When nonzero, onRefresh fetches this user's most recent date instead of loading by d_id.
	 */
	private int fuin;

	/**
	 * Shared by two confirmations: comment deletion (DLG_DEL from onLongClick) and date deletion
	 * (DLG_DOUBLE from cancel_date_btn). The handlers dismiss whichever instance was created last.
	 */
	CustomeDlg del_dlg;

	private CustomeDlg dlg_share, dlg_report, dlg_edit_date, dlg_republic;

	TextView date_remark_txt;

	/**
	 * Backing list handed to CommentListAdapter. commentList appends each page to it and clears it
	 * when a response arrives with start at 0.
	 */
	private List<CommentModel> comment_list = new ArrayList<CommentModel>();

	/**
	 * Paging cursor sent to commentList. onRefresh resets it to 0, and a page with have_next moves
	 * it to next_start.
	 */
	long start;

	/**
	 * Taken from the detail response. initDateWidget disables the apply button when this is 1,
	 * except in owner mode (type 1).
	 */
	private int is_apply;

	/**
	 * Server time from the last detail response, forwarded to PublicMoreActivity when adding
	 * coins.
	 */
	private long server_time;

	private CommentListAdapter mCommentListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 for absent keys, so any missing extra counts as 0 in the checks
		// below.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			d_id = b.getInt("d_id");
			top_num = b.getInt("top_num");
			type = b.getInt("type");
			fuin = b.getInt("fuin");
			if (fuin != 0 || type != 0) {
				top_num = 0;
			}
		}
		// A screen with neither a positive fuin nor a positive d_id shows a "date does not exist"
		// toast and closes before any layout is set. For example, d_id 0 with fuin 0 finishes
		// here, while d_id 5 with fuin 0 goes on to load by id.
		if (fuin <= 0 && d_id<=0) {
			ConfigUtil.showToastCenter(context, "约会不存在");
			finish();
		} else {
			initParams(R.layout.activity_dating_detail,
					R.string.title_dating_detail);
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// The default right label is "举报" (report). The right_txt branch in onClick compares
		// against this exact text before blocking self-reports.
		right_txt.setVisibility(View.VISIBLE);
		right_txt.setText("举报");

		apply_btn = (Button) findViewById(R.id.apply_btn);
		apply_btn.setOnClickListener(this);
		comment_btn = (Button) findViewById(R.id.comment_btn);
		comment_btn.setOnClickListener(this);
		share_btn = (Button) findViewById(R.id.share_btn);
		share_btn.setOnClickListener(this);

		// The header reuses the list-item layout, so the date appears in the same style as an
		// entry in the date list. It is attached as the XListView header further down.
		top_view = getLayoutInflater().inflate(R.layout.item_dating_list_view,
				null);
		avatar_img = (ImageView) top_view.findViewById(R.id.avatar_img);
		avatar_img.setOnClickListener(this);
		quarter_member_img = (ImageView) top_view
				.findViewById(R.id.quarter_member_img);
		member_img = (ImageView) top_view.findViewById(R.id.member_img);
		real_auth_img = (ImageView) top_view.findViewById(R.id.real_auth_img);
		activity_img = (ImageView) top_view.findViewById(R.id.activity_img);

		date_img = (ImageView) top_view.findViewById(R.id.date_img);
		date_img.setOnClickListener(this);
		
		out_date_txt = (TextView) top_view.findViewById(R.id.out_date_txt);
		nick_name_txt = (TextView) top_view.findViewById(R.id.nick_txt);
		top_num_txt = (TextView) top_view.findViewById(R.id.top_num_txt);
		// The badge text is set before the mode checks; top_num is already 0 whenever fuin or type
		// was set.
		top_num_txt.setText(top_num+"");
		if (top_num == 0) {
			top_num_txt.setVisibility(View.GONE);
		}
		date_location_txt = (TextView) top_view
				.findViewById(R.id.date_location_txt);

		date_location_txt.setVisibility(View.VISIBLE);
		age_txt = (TextView) top_view.findViewById(R.id.age_txt);
		label_txt = (TextView) top_view.findViewById(R.id.label_txt);
		distance_txt = (TextView) top_view.findViewById(R.id.distance_txt);
		ml_txt = (TextView) top_view.findViewById(R.id.ml_txt);
		date_type_txt = (TextView) top_view.findViewById(R.id.date_type_txt);
		date_genter_txt = (TextView) top_view
				.findViewById(R.id.date_genter_txt);
		create_time_txt = (TextView) top_view
				.findViewById(R.id.create_time_txt);
		date_remark_txt = (TextView) top_view
				.findViewById(R.id.date_remark_txt);
		// The remark may span several lines, unlike the one-line text used by the list item.
		date_remark_txt.setSingleLine(false);
		visit_num_txt = (TextView) top_view.findViewById(R.id.visit_num_txt);
		apply_num_txt = (TextView) top_view.findViewById(R.id.apply_num_txt);
		comment_num_txt = (TextView) top_view
				.findViewById(R.id.comment_num_txt);
		date_content_txt = (TextView) top_view
				.findViewById(R.id.date_content_txt);

		mXListView = (XListView) findViewById(R.id.xlistview);
		mXListView.addHeaderView(top_view);
		// Loading more is off until a commentList response reports have_next; pull-to-refresh
		// reruns onRefresh.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(true);
		mXListView.setXListViewListener(this);
		// These mode tweaks run once at setup. initDateWidget later rewrites the apply button for
		// every mode except 1.
		if (type == 1) {
			apply_btn.setText("报名管理");
			right_txt.setText("编辑约会");
			right_txt.setVisibility(View.VISIBLE);
			top_num_txt.setVisibility(View.GONE);
		} else if (type == 2) {
			top_num_txt.setVisibility(View.GONE);
		} else if (type == 3) {
			apply_btn.setText("已报名");
			apply_btn.setEnabled(false);

			top_num_txt.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initContent(int txt_id) {
		// onRefresh starts the network load. The fuin check below therefore runs before any
		// response arrives.
		super.initContent(txt_id);
		onRefresh();
		// This disabled state is only provisional. When the detail loads, initDateWidget resets
		// the button from is_apply for any type other than 1, so for example fuin 7, type 0 and
		// is_apply 0 ends with an enabled apply button.
		if (fuin != 0) {
			apply_btn.setText("已报名");
			apply_btn.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		// Most branches dereference mDateModel, which stays null until visitDate or
		// otherRecentDate succeeds.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.apply_btn:
			// Users whose is_attache is 0 are sent to BindMobileActivity instead of applying.
			if (mgr_user.getUser().is_attache == 0) {
				ConfigUtil.goActivtiy(context, BindMobileActivity.class, null);
			} else {
				// In owner mode the button opens the applicant list for this d_id rather than
				// applying.
				if (type == 1) {
					Bundle mBundle = new Bundle();
					mBundle.putInt("d_id", d_id);
					ConfigUtil.goActivtiy(context, DateApplyUserActivity.class, mBundle);
				} else {
					if (user.uin == mDateModel.mUserInfoModel.uin) {
						ConfigUtil.showToastCenter(context, "不能报名自己的约会");
					} else {
						// date_gender 1 or 2 limits who may apply, and user.genter must match it.
						// For example, date_gender 2 with genter 1 shows the "only female users"
						// toast. Any other date_gender value lets everyone apply.
						if (mDateModel.mDateInfoModel.date_gender == 1
								|| mDateModel.mDateInfoModel.date_gender == 2) {
							if (user.genter == mDateModel.mDateInfoModel.date_gender) {
								// The progress dialog opened here is dismissed inside apply's
								// handler.
								showProgressDlg();
								apply(d_id);
							} else {
								if (mDateModel.mDateInfoModel.date_gender == 1) {
									ConfigUtil.showToastCenter(context,
											"只允许男性用户报名");
								} else {
									ConfigUtil.showToastCenter(context,
											"只允许女性用户报名");
								}
							}
						} else {
							showProgressDlg();
							apply(d_id);
						}
					}
				}
			}
			break;
		case R.id.comment_btn:
			// 跳转评论
			Bundle mBundle = new Bundle();
			mBundle.putInt("d_id", d_id);
			// reply_uin is 0 for a comment on the date itself. comment_click passes the replied-to
			// user's uin instead.
			mBundle.putInt("reply_uin", 0);
			mBundle.putInt("date_public_id", mDateModel.mUserInfoModel.uin);
			mBundle.putString("date_img_url",
					mDateModel.mDateInfoModel.date_picurl);
			mBundle.putInt("date_content",
					mDateModel.mDateInfoModel.date_content);
			mBundle.putString("date_text", mDateModel.mDateInfoModel.date_text);
			mBundle.putString("date_location",
					mDateModel.mDateInfoModel.date_location);
			mBundle.putInt("date_type", mDateModel.mDateInfoModel.date_type);
			mBundle.putLong("create_time",
					mDateModel.mDateInfoModel.create_time);
			ConfigUtil.goActivtiyForResult(context, CommentActivity.class,
					mBundle, COMMENT_REQUEST_CODE);
			break;
		case R.id.share_btn:
			// The share dialog reports its icon clicks back to this onClick, where the wx_img
			// through sina_img cases dismiss it.
			dlg_share = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_SHARE, this);
			dlg_share.show();
			break;
		// Comes from the DLG_DEL dialog opened in onLongClick, which has already stored the list
		// position in delete_p.
		case R.id.del_btn:
			del_dlg.dismiss();
			showProgressDlg();
			deleteComment(d_id, comment_list.get(delete_p).id);
			break;
		// From the owner edit dialog. It opens PublicMoreActivity in add-coin mode with the
		// current coin, location, create_time and server_time.
		case R.id.add_coin_btn:
			dlg_edit_date.dismiss();
			mBundle = new Bundle();
			mBundle.putInt("d_id", d_id);
			mBundle.putBoolean("is_add_coin", true);
			mBundle.putInt("date_coin", mDateModel.mDateInfoModel.date_coin);
			mBundle.putString("date_location",
					mDateModel.mDateInfoModel.date_location);
			mBundle.putLong("create_time",
					mDateModel.mDateInfoModel.create_time);
			mBundle.putLong("server_time", server_time);

			ConfigUtil.goActivtiy(context, PublicMoreActivity.class, mBundle);
			break;
		case R.id.cancel_date_btn:
			dlg_edit_date.dismiss();

			// This confirmation uses delete_date_click as its listener rather than this activity,
			// so its button never reaches onClick.
			del_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE,
					delete_date_click);
			del_dlg.content_str = "删除约会后，约会和评论信息将无法恢复！是否确定删除？";
			del_dlg.show();
			break;
		// The four report buttons send reasons 1 to 4. Each report targets the publisher's uin,
		// not the date id.
		case R.id.advertisement_btn:
			dlg_report.dismiss();
			report(mDateModel.mUserInfoModel.uin, 1);
			break;
		case R.id.harass_btn:
			dlg_report.dismiss();
			report(mDateModel.mUserInfoModel.uin, 2);
			break;
		case R.id.eroticism_btn:
			dlg_report.dismiss();
			report(mDateModel.mUserInfoModel.uin, 3);
			break;
		case R.id.false_information_btn:
			dlg_report.dismiss();
			report(mDateModel.mUserInfoModel.uin, 4);
			break;
		// Derives the coin value for republishing from date_type. Traced through the branches: 4
		// and 6 give 490, 5 and 7 give 50, 3 gives 90, and 1, 2 or any other type keep the default
		// of 50.
		case R.id.republic_btn:
			dlg_republic.dismiss();
			int date_coin = 50;
			int date_type = mDateModel.mDateInfoModel.date_type;
			if (date_type == 4 || date_type == 5 || date_type == 6
					|| date_type == 7) {
				if (date_type == 4 || date_type == 5) {
					date_coin = 490;
					if (date_type == 5) {
						date_coin = 50;
					}
				} else {
					date_coin = 490;
					if (date_type == 7) {
						date_coin = 50;
					}
				}
			} else {
				if (date_type == 1) {
					date_coin = 50;
				} else if (date_type == 2) {
					date_coin = 50;
				} else if (date_type == 3) {
					date_coin = 90;
				}
			}
			// Carries the full date fields with is_republic set, so PublicMoreActivity can prefill
			// a new post from this one.
			mBundle = new Bundle();
			mBundle.putInt("d_id", d_id);
			mBundle.putInt("date_coin", date_coin);
			mBundle.putInt("date_content",
					mDateModel.mDateInfoModel.date_content);
			mBundle.putInt("date_type", mDateModel.mDateInfoModel.date_type);
			mBundle.putInt("date_gender",
					mDateModel.mDateInfoModel.date_gender);
			mBundle.putString("date_text", mDateModel.mDateInfoModel.date_text);
			mBundle.putString("date_location",
					mDateModel.mDateInfoModel.date_location);
			mBundle.putString("date_remark",
					mDateModel.mDateInfoModel.date_remark);
			mBundle.putString("date_picurl",
					mDateModel.mDateInfoModel.date_picurl);
			mBundle.putBoolean("is_republic", true);
			ConfigUtil.goActivtiy(context, PublicMoreActivity.class, mBundle);
			break;
		// myself false with the publisher's uin opens that user's profile rather than the viewer's
		// own.
		case R.id.avatar_img:
			mBundle = new Bundle();
			mBundle.putBoolean("myself", false);
			mBundle.putInt("fuin", mDateModel.mUserInfoModel.uin);
			ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
			break;
		// Only a non-empty picture URL opens the viewer, as a one-element photo list with an empty
		// second PhotoModel argument.
		case R.id.date_img:
			if (!ConfigUtil.isEmpty(mDateModel.mDateInfoModel.date_picurl)) {
				mBundle = new Bundle();
				ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
				photos.add(new PhotoModel(
						mDateModel.mDateInfoModel.date_picurl, ""));
				mBundle.putParcelableArrayList("photos", photos);
				ConfigUtil.goActivtiy(context, ScanPicActivity.class, mBundle);
			}
			break;
		case R.id.left_txt:
			ConfigUtil.goActivtiy(context, ChooseCityActivity.class, null);
			break;
		// Owner mode shows the republish dialog when status is 2 and the edit dialog otherwise.
		// Other modes show the report dialog, but only after refusing a report of one's own date
		// while the label still reads report.
		case R.id.right_txt:
			if (type == 1) {
				if (mDateModel.mDateInfoModel.status == 2) {
					dlg_republic = new CustomeDlg(context, R.style.MyDialog,
							CustomeDlg.DLG_REPUBLIC_DATE, this);
					dlg_republic.show();
				} else {
					dlg_edit_date = new CustomeDlg(context, R.style.MyDialog,
							CustomeDlg.DLG_EDIT_DATE, this);
					dlg_edit_date.show();
				}

			} else {
				if (right_txt.getText().toString().trim().equals("举报")) {
					if (user.uin == mDateModel.mUserInfoModel.uin) {
						ConfigUtil.showToastCenter(context, "不能举报自己的约会");
						return;
					}
				}
				dlg_report = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_REPORT,
						this);
				dlg_report.show();
			}
			break;
		// Each share icon maps to one SHARE_MEDIA target. shareContent is not declared in this
		// class.
		case R.id.wx_img:
			dlg_share.dismiss();
			shareContent(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.wxcircle_img:
			dlg_share.dismiss();
			shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qqkj_img:
			dlg_share.dismiss();
			shareContent(SHARE_MEDIA.QZONE);
			break;
		case R.id.qq_img:
			dlg_share.dismiss();
			shareContent(SHARE_MEDIA.QQ);
			break;
		case R.id.tencentwb_img:
			dlg_share.dismiss();
			shareContent(SHARE_MEDIA.TENCENT);
			break;
		case R.id.sina_img:
			dlg_share.dismiss();
			shareContent(SHARE_MEDIA.SINA);
			break;
		}
	}

	
	/**
	 * Fills the list header from mDateModel. It runs after each successful detail load and must
	 * not run before one, since nearly every line dereferences mDateModel.
	 */
	private void initDateWidget() {
		// Only owners see the withdrawn marker, and only for status 2.
		if (type == 1) {
			if (mDateModel.mDateInfoModel.status == 2) {
				out_date_txt.setVisibility(View.VISIBLE);
				out_date_txt.setText("(已撤回)");
			}
		}
		nick_name_txt.setText(mDateModel.mUserInfoModel.nick_name);
		// vip_type 10 shows the quarter badge and 20 shows the member badge. Any other value hides
		// both.
		if (mDateModel.mUserInfoModel.vip_type == 10
				|| mDateModel.mUserInfoModel.vip_type == 20) {
			if (mDateModel.mUserInfoModel.vip_type == 10) {
				quarter_member_img.setVisibility(View.VISIBLE);
			} else if (mDateModel.mUserInfoModel.vip_type == 20) {
				member_img.setVisibility(View.VISIBLE);
			}
		} else {
			quarter_member_img.setVisibility(View.GONE);
			member_img.setVisibility(View.GONE);
		}

		if (mDateModel.mUserInfoModel.is_auth_offline == 1) {
			real_auth_img.setVisibility(View.VISIBLE);
		} else {
			real_auth_img.setVisibility(View.GONE);
		}

		if (mDateModel.mUserInfoModel.is_sys_user == 1) {
			activity_img.setVisibility(View.VISIBLE);
		} else {
			activity_img.setVisibility(View.GONE);
		}
		age_txt.setText(mDateModel.mUserInfoModel.age + "");
		// genter 1 gets the male icon, blue age text and male badge backgrounds. Every other value
		// gets the female styling.
		if (mDateModel.mUserInfoModel.genter == 1) {
			age_txt.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.ic_genter_mail),
					null, null, null);
			label_txt.setBackgroundResource(R.drawable.genter_mail_bg);
			age_txt.setTextColor(context.getResources().getColor(
					R.color.color_blue));
			top_num_txt.setBackgroundResource(R.drawable.mail_top_bg);
		} else {
			age_txt.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.ic_genter_femail),
					null, null, null);
			label_txt.setBackgroundResource(R.drawable.genter_femail_bg);
			age_txt.setTextColor(context.getResources().getColor(
					R.color.color_txt_fen));
			top_num_txt.setBackgroundResource(R.drawable.femail_top_bg);
		}

		// date_gender 1 is shown as male only, 2 as female only, and anything else as open to
		// both.
		if (mDateModel.mDateInfoModel.date_gender == 1) {
			date_genter_txt.setText("只限男");
			date_genter_txt.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.ic_datting_mail),
					null, null, null);
		} else if (mDateModel.mDateInfoModel.date_gender == 2) {
			date_genter_txt.setText("只限女");
			date_genter_txt.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.ic_datting_femail),
					null, null, null);
		} else {
			date_genter_txt.setText("男女不限");
			date_genter_txt
					.setCompoundDrawablesWithIntrinsicBounds(context
							.getResources().getDrawable(
									R.drawable.ic_datting_person), null, null,
							null);
		}

		// Only the first label is shown; an empty label list hides the view.
		if (ConfigUtil.isEmpty(mDateModel.mUserInfoModel.labels)) {
			label_txt.setVisibility(View.GONE);
		} else {
			label_txt.setText(mDateModel.mUserInfoModel.labels.get(0) + "");
		}

		ml_txt.setText(mDateModel.mDateInfoModel.date_coin + "");
		date_content_txt.setText(ConfigUtil.getDateContentChar(context,
				mDateModel.mDateInfoModel.date_content));
		create_time_txt.setText(ConfigUtil
				.formatDateTime(mDateModel.mDateInfoModel.create_time) + "发布");

		if (ConfigUtil.isEmpty(mDateModel.mDateInfoModel.date_remark)) {
			date_remark_txt.setText("无");
		} else {
			date_remark_txt.setText(mDateModel.mDateInfoModel.date_remark);
		}
		visit_num_txt.setText(mDateModel.mDateInfoModel.visit_num + "");
		apply_num_txt.setText(mDateModel.mDateInfoModel.apply_num + "人报名");
		comment_num_txt.setText(mDateModel.mDateInfoModel.comment_num + "");

		// Builds the type line from the type name plus date_text. Types 6 and 7 wrap the text as a
		// price. For example, type 6 with text "200" shows the type name followed by "(￥200元)",
		// while other types show "(200)".
		if (ConfigUtil.isEmpty(mDateModel.mDateInfoModel.date_text)) {
			date_type_txt.setText(ConfigUtil.getDateTypeChar(context,
					mDateModel.mDateInfoModel.date_type));
		} else {
			if (mDateModel.mDateInfoModel.date_type == 6
					|| mDateModel.mDateInfoModel.date_type == 7) {
				date_type_txt.setText(ConfigUtil.getDateTypeChar(context,
						mDateModel.mDateInfoModel.date_type)
						+ "(￥"
						+ mDateModel.mDateInfoModel.date_text + "元)");
			} else {
				date_type_txt.setText(ConfigUtil.getDateTypeChar(context,
						mDateModel.mDateInfoModel.date_type)
						+ "("
						+ mDateModel.mDateInfoModel.date_text + ")");
			}

		}
		// The city name is looked up in the asset data.txt, which is read again on every call.
		date_location_txt.setText(JsonUtils.getCityNameFormLoc(
				FileUtil.readFromAsset(context, "data.txt"),
				mDateModel.mDateInfoModel.date_location));

		// Without a picture, the click listener is removed as well as the view hidden, so a stale
		// tap cannot open an empty viewer.
		if (ConfigUtil.isEmpty(mDateModel.mDateInfoModel.date_picurl)) {
			date_img.setOnClickListener(null);
			date_img.setVisibility(View.GONE);
		} else {
			date_img.setOnClickListener(this);
			date_img.setVisibility(View.VISIBLE);
		}

		mImageLoader.displayImage(mDateModel.mUserInfoModel.s_logo_url,
				avatar_img, options);
		mImageLoader.displayImage(mDateModel.mDateInfoModel.date_picurl,
				date_img, options_quadrate);
		// Owner mode keeps the apply-management label set in initWidget. Other modes take their
		// button state from is_apply.
		if (type != 1) {
			if (is_apply == 1) {
				apply_btn.setText("已报名");
				apply_btn.setEnabled(false);
			} else {
				apply_btn.setText("报名");
				apply_btn.setEnabled(true);
			}
		}
		
	}

	@Override
	public void onRefresh() {
		// Resetting start to 0 makes the next commentList response clear comment_list and rebuild
		// the page from the start.
		super.onRefresh();
		start = 0;
		if (fuin == 0) {
			visitDate(d_id);
		} else {
			otherRecentDate(fuin);
		}

	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		commentList(10, d_id);
	}

	/**
	 * Every request method here follows the same pattern. It adds the common params, then data as
	 * the JSON of map, api naming the service method, and sign as the MD5 of the constant prestr.
	 * The Handler then acts on message 1: retcode 0 is success, 9999 opens LoginActivity, and
	 * other codes toast entity.msg when present.
	 */
	private void visitDate(final int d_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("d_id", d_id);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.DatesService.visitDate"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (msg.obj != null) {
						try {
							// The order matters. mDateModel must be set before commentList,
							// because commentList's handler reads
							// mDateModel.mDateInfoModel.comment_num.
							GetDateDetailModel entity = (GetDateDetailModel) msg.obj;
							if (entity.retcode == 0) {// 执行成功
								server_time = entity.server_time;
								is_apply = entity.is_apply;
								mDateModel = entity.mDateModel;
								initDateWidget();
								commentList(10, d_id);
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
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.DatesService_visitDate_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Same as visitDate, but it looks up the latest date of user fuin.
	 */
	private void otherRecentDate(int fuin) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fuin", fuin);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.DatesService.otherRecentDate"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (msg.obj != null) {
						try {
							GetDateDetailModel entity = (GetDateDetailModel) msg.obj;
							if (entity.retcode == 0) {// 执行成功
								// A null mDateModel means the user has no recent date. The screen
								// toasts "Ta has no recent date" and closes.
								if (entity.mDateModel != null) {
									server_time = entity.server_time;
									// From here on, d_id holds the returned date's id, so apply,
									// comments and deletion act on that date.
									d_id = entity.mDateModel.mDateInfoModel.id;
									is_apply = entity.is_apply;
									mDateModel = entity.mDateModel;
									initDateWidget();
									commentList(10, d_id);
								} else {
									ConfigUtil.showToastCenter(context, "Ta还没有最近的约会");
									finish();
								}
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
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.DatesService_otherRecentDate_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * The cursor comes from the field start, not from a parameter. The offset argument is sent as
	 * the page size.
	 */
	private void commentList(int offset, int d_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("start", start);
		map.put("offset", offset);
		map.put("d_id", d_id);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.CommentService.commentList"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (msg.obj != null) {
						try {
							GetCommentListModel entity = (GetCommentListModel) msg.obj;
							if (entity.retcode == 0) {// 执行成功
								// A response for cursor 0 is treated as a first page and replaces
								// the list instead of appending.
								if (start == 0) {
									comment_list.clear();
								}
								comment_list.addAll(entity.comment_list);
								if (ConfigUtil.isEmpty(comment_list)) {
									mXListView.setPullRefreshEnable(true);
								} else {
									mXListView.setPullRefreshEnable(true);
								}
								// have_next moves start to next_start and enables load-more.
								// Otherwise load-more is switched off.
								if (entity.have_next) {
									start = entity.next_start;
									mXListView.setPullLoadEnable(true);
								} else {
									mXListView.setPullLoadEnable(false);
								}

								// start is checked after the previous step may have advanced it.
								// So on a refresh whose first page has more pages, the existing
								// adapter is kept and notified rather than rebuilt. A new adapter
								// is made only the first time, or when no further page exists at
								// cursor 0.
								if (mCommentListAdapter == null
										|| start == 0) {
									mCommentListAdapter = new CommentListAdapter(
											context, comment_list,
											comment_click,
											mDateModel.mDateInfoModel.comment_num,
											DatingDetailActivity.this);
									mXListView.setAdapter(mCommentListAdapter);
								} else {
									mCommentListAdapter.comment_num = mDateModel.mDateInfoModel.comment_num;
									mCommentListAdapter.notifyDataSetChanged();
								}
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
				// onLoad runs after every message, whether or not the page succeeded.
				onLoad();
			}
		}, params, BaseHandlerUI.CommentService_commentList_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Applies to date d_id. On success it saves task flag "1" as 1, locks the button as applied,
	 * messages the publisher through RongIM and opens ApplySuccessActivity with the returned coin.
	 */
	private void apply(int d_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("d_id", d_id);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.ApplyService.apply"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// Closes the progress dialog that onClick opened before calling apply.
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {// 执行成功
								SharedPreferencesUtil.saveTaskFlag(context, "1",
										1);
								apply_btn.setText("已报名");
								apply_btn.setEnabled(false);
								Bundle mBundle = new Bundle();
								mBundle.putInt("coin", entity.coin);
								// The rich message goes to the publisher's uin as the private-chat
								// target, and it is built from the same mDateModel shown on
								// screen.
								sendRichMessage(mDateModel.mUserInfoModel.uin
										+ "");
								ConfigUtil.goActivtiy(context,
										ApplySuccessActivity.class, mBundle);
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
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.ApplyService_apply_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Confirm listener for deleting the whole date, used by the DLG_DOUBLE dialog from
	 * cancel_date_btn.
	 */
	View.OnClickListener delete_date_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			del_dlg.dismiss();
			showProgressDlg();
			deleteDate(d_id);
		}
	};

	/**
	 * Deletes date d_id. Success toasts "this date has been deleted" and closes the screen, since
	 * there is nothing left to show.
	 */
	private void deleteDate(int d_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("d_id", d_id);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserManagerDatesService.delete"));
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
							if (entity.retcode == 0) {// 执行成功
								ConfigUtil.showToastCenter(context, "该约会已删除");
								finish();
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
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Here type is the report reason 1 to 4 and hides the field type within this method. fuin is
	 * the reported user.
	 */
	private void report(int fuin, int type) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fuin", fuin);
		map.put("type", type);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.ReportService.report"));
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
							if (entity.retcode == 0) {// 执行成功
								ConfigUtil.showToastCenter(context, "举报成功");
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
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.ReportService_report_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Deletes comment c_id of date d_id. On success the local row at delete_p is removed and the
	 * adapter count is decremented, without reloading.
	 */
	private void deleteComment(int d_id, int c_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("d_id", d_id);
		map.put("c_id", c_id);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.CommentService.delete"));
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
							if (entity.retcode == 0) {// 执行成功
								// delete_p must still point at the long-pressed comment. A refresh
								// that reorders comment_list between the long press and this
								// response would remove a different row.
								comment_list.remove(delete_p);
								mCommentListAdapter.comment_num--;
								mCommentListAdapter.notifyDataSetChanged();
								ConfigUtil.showToastCenter(context, "已删除");
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiyForResult(context,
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
				default:
					break;
				}
				onLoad();
			}
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Position in comment_list chosen by onLongClick. The del_btn case and deleteComment's success
	 * handler read it.
	 */
	int delete_p;

	/**
	 * Builds a rich chat message to targetId with lines for the content type, date type (plus
	 * date_text), city and publish time. Its extra JSON carries the date id, publisher uin and
	 * action_type 1. The send callbacks are empty, so delivery results are not acted on.
	 */
	private void sendRichMessage(String targetId) {
		String content = ConfigUtil.getDateContentChar(context,
				mDateModel.mDateInfoModel.date_content);
		content += "\n"
				+ ConfigUtil.getDateTypeChar(context,
						mDateModel.mDateInfoModel.date_type);

		if (!ConfigUtil.isEmpty(mDateModel.mDateInfoModel.date_text)) {
			content += "(" + mDateModel.mDateInfoModel.date_text + ")";
		}

		content += "\n"
				+ JsonUtils.getCityNameFormLoc(
						FileUtil.readFromAsset(context,
								"data.txt"),
						mDateModel.mDateInfoModel.date_location);

		content += "\n"
				+ ConfigUtil.formatDateTime(mDateModel.mDateInfoModel.create_time)
				+ "发布";

		String title = "我报名了你的约会";
		String url = mDateModel.mDateInfoModel.date_picurl;
		// When the date has no picture, a fixed non-empty string is passed as the image URL in its
		// place.
		if (ConfigUtil.isEmpty(url)) {
			url = "123";
		}
		RichContentMessage imageTextMessage = new RichContentMessage(title,
				content, url);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", d_id);
		map.put("uin", mDateModel.mUserInfoModel.uin);
		map.put("action_type", 1);
		imageTextMessage
				.setExtra(ConfigUtil.getJsonStrCommon(map));

		RongIM.getInstance()
				.sendMessage(RongIMClient.ConversationType.PRIVATE, targetId,
						imageTextMessage, new RongIMClient.SendMessageCallback() {

							@Override
							public void onSuccess(int messageId) {

							}

							@Override
							public void onProgress(int messageId, int percent) {

							}

							@Override
							public void onError(int messageId,
									RongIMClient.SendMessageCallback.ErrorCode errorCode) {

							}
						});
	}

	/**
	 * Listener handed to CommentListAdapter. Each clicked view's tag holds its position in
	 * comment_list.
	 */
	View.OnClickListener comment_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Opens the commenter's profile, not the publisher's.
			case R.id.avatar_img:
				int p = (Integer) v.getTag();
				Bundle mBundle = new Bundle();
				mBundle.putBoolean("myself", false);
				mBundle.putInt("fuin",
						comment_list.get(p).mUserInfoModel.uin);
				ConfigUtil.goActivtiy(context, MyActivity.class, mBundle);
				break;
			// Opens CommentActivity as a reply to this commenter. The reply title is "回复" followed
			// by the nickname, and the result code is the same one that refreshes the screen on
			// success.
			case R.id.item_parent:
				int comment_p = (Integer) v.getTag();
				mBundle = new Bundle();
				mBundle.putInt("d_id", d_id);
				mBundle.putInt("date_public_id",
						mDateModel.mUserInfoModel.uin);
				mBundle.putString("date_img_url",
						mDateModel.mDateInfoModel.date_picurl);
				mBundle.putInt("reply_uin",
						comment_list.get(comment_p).mUserInfoModel.uin);
				mBundle.putString("title_str",
						"回复"
								+ comment_list.get(comment_p).mUserInfoModel.nick_name);
				mBundle.putInt("date_content",
						mDateModel.mDateInfoModel.date_content);
				mBundle.putString("date_location",
						mDateModel.mDateInfoModel.date_location);
				mBundle.putInt("date_type",
						mDateModel.mDateInfoModel.date_type);
				mBundle.putLong("create_time",
						mDateModel.mDateInfoModel.create_time);
				ConfigUtil.goActivtiyForResult(context, CommentActivity.class,
						mBundle, COMMENT_REQUEST_CODE);
				break;
			}
		}
	};

	/**
	 * Only the date's publisher or the comment's author gets the delete dialog. Returning true
	 * consumes the long press either way.
	 */
	@Override
	public boolean onLongClick(View v) {
		int p = (Integer) v.getTag();
		if (mDateModel.mUserInfoModel.uin == user.uin
				|| comment_list.get(p).mUserInfoModel.uin == user.uin) {
			delete_p = (Integer) v.getTag();
			del_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DEL,
					this);
			del_dlg.show();
		}

		return true;
	}

	/**
	 * Shared by the comment button and comment_click, so both paths reach the same
	 * onActivityResult case.
	 */
	private final int COMMENT_REQUEST_CODE = 10000;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent mIntent) {
		super.onActivityResult(requestCode, resultCode, mIntent);
		// Only a RESULT_OK return from CommentActivity reloads the detail and comments, picking up
		// the new comment and count.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case COMMENT_REQUEST_CODE:
				// 刷新
				onRefresh();
				break;
			default:
				break;

			}
		}
	}
}
