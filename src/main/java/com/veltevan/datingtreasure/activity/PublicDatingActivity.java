/*
 * Collects the details of a date post, checks them, and passes them in a Bundle to
 * PublicMoreActivity. The date_type extra picks the form layout and a default date_coin. Content
 * and location are chosen in DatingTypeActivity and ChooseCityActivity and come back through
 * onActivityResult. A picture goes from camera or album to compression, then to
 * ClipPictureActivity for cropping, and then to uploadFile. uploadFile_handler stores the first
 * returned URL in date_picurl, which the "下一步" button sends along with the other fields.
 */
package com.veltevan.datingtreasure.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.UploadFileModel;
import com.veltevan.datingtreasure.helper.BitmapUtil;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.HelpForApi19Over;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Values 1 to 7 below are the date types read from the "date_type" extra; types 4 to 7 show an
 * extra text field for a gift or a cash amount.
 */
public class PublicDatingActivity extends BaseActivity {
	public static final int type_aa = 1;// aa_制约会请求
	public static final int type_niqingke = 2;// 男神女神请客吃饭
	public static final int type_woqingke = 3;// 我想请你出去玩
	public static final int type_zlw = 4;// 赠送礼物
	public static final int type_ylw = 5;// 和TA要礼物
	public static final int type_zlj = 6;// 赠送礼金
	public static final int type_ylj = 7;// 和TA要礼金
	private int date_type;
	private View date_text_view;
	private View date_content_view;
	private View date_location_view;
	private TextView date_text_txt;
	private EditText date_text_edit;
	private TextView date_content_txt;
	private TextView date_location_txt;
	private EditText date_remark_edit;
	private ImageView pic_img;
	private RadioGroup radio_group;
	private RadioButton radio_all;
	private RadioButton radio_mail;
	private RadioButton radio_femail;

	// 我要约
	private String date_text;
	/**
	 * Starts at 2 to match radio_femail being checked in initWidget, which happens before the
	 * listener is attached and so does not fire it.
	 */
	private int date_gender = 2;
	private int date_coin;
	/**
	 * -1 means no date content has been chosen yet, and the next-step check refuses to go on while
	 * it stays -1.
	 */
	private int date_content = -1;
	String date_content_str;
	private String date_location;
	String date_location_str;
	private String date_remark;
	private String date_picurl;
	CustomeDlg choose_img_dlg;

	// start for request code
	private static final int FLAG_CHOOSE_IMG = 3020;
	private static final int FLAG_TAKE_PHOTO = 3021;
	private static final int FLAG_CROP = 3022;
	private static final int REQUEST_DATE_CONTENT_CODE = 1999;
	private static final int REQUEST_LOC_CODE = 2000;

	// for photo
	private File pic_file;
	/**
	 * Path of the latest compressed or cropped image; after a crop it is the file that gets
	 * uploaded.
	 */
	private String local_photo_path;
	private List<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Without extras date_type stays 0, which falls to the plain-date layout in initWidget
			// and leaves date_coin at 0.
			date_type = b.getInt("date_type");
		}
		initParams(R.layout.activity_public_dating, R.string.title_public_dating);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Only the location and content choices, with their labels, are carried across recreation;
		// onResume writes the labels back into their text views.
		savedInstanceState.putString("date_location", date_location);
		savedInstanceState.putInt("date_content", date_content);
		savedInstanceState.putString("date_location_str", date_location_str);
		savedInstanceState.putString("date_content_str", date_content_str);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restore UI state from the savedInstanceState. This bundle has also
		// been passed to onCreate.
		date_location = savedInstanceState.getString("date_location");
		date_content = savedInstanceState.getInt("date_content");
		date_location_str = savedInstanceState.getString("date_location_str");
		date_content_str = savedInstanceState.getString("date_content_str");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores labels after recreation; on a normal return, onActivityResult has already set
		// them.
		if (!ConfigUtil.isEmpty(date_content_str)) {
			date_content_txt.setText(date_content_str);
		}

		if (!ConfigUtil.isEmpty(date_location_str)) {
			date_location_txt.setText(date_location_str);
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setText("下一步");
		right_txt.setVisibility(View.VISIBLE);
		date_text_view = findViewById(R.id.date_text_view);
		date_content_view = findViewById(R.id.date_content_view);
		date_content_view.setOnClickListener(this);
		date_location_view = findViewById(R.id.date_location_view);
		date_location_view.setOnClickListener(this);
		date_text_txt = (TextView) findViewById(R.id.date_text_txt);
		pic_img = (ImageView) findViewById(R.id.pic_img);
		pic_img.setOnClickListener(this);
		radio_group = (RadioGroup) findViewById(R.id.radio_group);
		radio_femail = (RadioButton) findViewById(R.id.radio_femail);
		radio_femail.setChecked(true);
		radio_mail = (RadioButton) findViewById(R.id.radio_mail);
		radio_all = (RadioButton) findViewById(R.id.radio_all);

		radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
		date_remark_edit = (EditText) findViewById(R.id.date_remark_edit);

		date_text_edit = (EditText) findViewById(R.id.date_text_edit);
		date_type_txt = (TextView) findViewById(R.id.date_type_txt);
		date_type_txt.setText(ConfigUtil.getDateTypeChar(context, date_type));
		date_content_txt = (TextView) findViewById(R.id.date_content_txt);
		date_location_txt = (TextView) findViewById(R.id.date_location_txt);
		// Types 4 to 7 keep the text row. Gift types take free text, while cash types take digits
		// only. The requesting types 5 and 7 default date_coin to 50, and the giving types 4 and 6
		// default it to 490.
		if (date_type == type_zlw || date_type == type_ylw
				|| date_type == type_zlj || date_type == type_ylj) {
			if (date_type == type_zlw || date_type == type_ylw) {
				// 赠送礼物和要礼物
				date_coin = 490;
				if (date_type == type_ylw) {
					date_coin = 50;
				}
				date_text_edit.setInputType(InputType.TYPE_CLASS_TEXT);
				date_text_edit.setHint("请输入礼物");
				if (date_type == type_zlw) {
					date_text_txt.setText("赠送礼物");
				} else {
					date_text_txt.setText("想要礼物");
				}
			} else {
				date_coin = 490;
				if (date_type == type_ylj) {
					date_coin = 50;
				}
				date_text_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				date_text_edit.setHint("请输入您想当面赠送多少现金作为礼金");
				if (date_type == type_zlj) {
					date_text_txt.setText("赠送礼金");
				} else {
					date_text_txt.setText("想要礼金");
				}
			}
		} else {
			// Types 1 to 3 hide the text row, give the content row the top background, and set
			// date_text to empty so the next-step check does not depend on the hidden field.
			date_text_view.setVisibility(View.GONE);
			date_content_view.setBackgroundResource(R.drawable.item_top_bg_drawable);
			date_text = "";
			if (date_type == type_aa) {
				date_coin = 50;
			} else if (date_type == type_niqingke) {
				date_coin = 50;
			} else if (date_type == type_woqingke) {
				date_coin = 90;
			}
		}

	}

	/**
	 * Takes 149/1000 of the entered cash amount, rounded down, with a minimum of 490. Example:
	 * 5000 gives 745, and 2000 gives 298, which is raised to 490. The long cast keeps num * 149
	 * from overflowing int. Because 149/1000 is below one, the result always fits back into an
	 * int, and negative inputs end at 490.
	 */
	private int get_date_coin(int num) {
		// 约会礼金
		int date_coin = (int) ((long) num * 149 / 1000);
		if (date_coin < 490) {
			date_coin = 490;
		}
		return date_coin;
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// Fixed temp file that the camera writes into through EXTRA_OUTPUT; it is reused for every
		// shot.
		String pic_path = FileUtil.getTempDir() + "temp_pic" + ".jpg";
		pic_file = new File(pic_path);
	}

	RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Maps the checked button to date_gender: female 2, male 1, any other id 0.
			if (checkedId == R.id.radio_femail) {
				date_gender = 2;
			} else if (checkedId == R.id.radio_mail) {
				date_gender = 1;
			} else {
				date_gender = 0;
			}
		}
	};
	private TextView date_type_txt;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.date_content_view:
			ConfigUtil.goActivtiyForResult(context, DatingTypeActivity.class,
					null, REQUEST_DATE_CONTENT_CODE);
			break;
		case R.id.date_location_view:
			ConfigUtil.goActivtiyForResult(context, ChooseCityActivity.class,
					null, REQUEST_LOC_CODE);
			break;
		case R.id.pic_img:
			choose_img_dlg = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_CHOOSE_PHOTO, this);
			choose_img_dlg.show();
			break;
		// Both album and camera buttons rely on choose_img_dlg having been created by a tap on
		// pic_img.
		case R.id.btn_album:
			choose_img_dlg.dismiss();
			// On KitKat and later the document picker is used; older versions use the gallery's
			// GET_CONTENT picker.
			if (Config.mIsKitKat) {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(intent, FLAG_CHOOSE_IMG);
			} else {
				Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				openAlbumIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(openAlbumIntent, FLAG_CHOOSE_IMG);
			}
			break;
		case R.id.btn_camara:
			choose_img_dlg.dismiss();
			// Only launches the camera when external storage is mounted; otherwise the dialog
			// simply closes.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					Uri u = Uri.fromFile(pic_file);
					intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							u);
					startActivityForResult(intent, FLAG_TAKE_PHOTO);
				} catch (ActivityNotFoundException e) {
					ConfigUtil.showToastCenter(context, "没有可用的相机");
				}
			}
			break;
		case R.id.right_txt:
			date_text = date_text_edit.getText().toString().trim();
			date_remark = date_remark_edit.getText().toString().trim();
			// Checks run in this order: gift or cash text for types 4 to 7, then the cash number
			// for type 6, then content, then location. The first failure shows a toast and stops.
			if (date_type == type_zlw || date_type == type_ylw
					|| date_type == type_zlj || date_type == type_ylj) {
				if (ConfigUtil.isEmpty(date_text)) {
					if (date_type == type_zlw || date_type == type_ylw) {
						ConfigUtil.showToastCenter(context, "请填写礼物");
					} else {
						ConfigUtil.showToastCenter(context, "请填写礼金");
					}
					return;
				}
				if (date_type == type_zlj) {
					try {
						// Only type 6 recomputes date_coin from the entered amount; non-numeric
						// text is refused with the same toast as empty text.
						date_coin = get_date_coin(Integer.valueOf(date_text));
					} catch (NumberFormatException e) {
						ConfigUtil.showToastCenter(context, "请填写礼金");
						return;
					}
				}
			}

			if (date_content == -1) {
				ConfigUtil.showToastCenter(context, "请填写约会内容");
				return;
			}
			if (ConfigUtil.isEmpty(date_location)) {
				ConfigUtil.showToastCenter(context, "请填写约会地点");
				return;
			}
			Bundle mBundle = new Bundle();
			mBundle.putInt("date_type", date_type);
			mBundle.putInt("date_gender", date_gender);
			mBundle.putInt("date_coin", date_coin);
			mBundle.putInt("date_content", date_content);
			mBundle.putString("date_text", date_text);
			mBundle.putString("date_location", date_location);
			mBundle.putString("date_remark", date_remark);
			// date_picurl is whatever the last upload returned, or null if no upload has finished.
			mBundle.putString("date_picurl", date_picurl);
			ConfigUtil.goActivtiy(context, PublicMoreActivity.class, mBundle);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_LOC_CODE) {
				Bundle b = data.getExtras();
				date_location_str = b.getString("city_name");
				// The ChooseCityActivity result carries a display name for the label and a
				// separate "localtion" value that is sent on.
				date_location = b.getString("localtion");
				date_location_txt.setText(date_location_str);
			} else if (requestCode == FLAG_TAKE_PHOTO) {
				// The camera photo is compressed into the temp dir and then sent to cropping; the
				// crop result comes back as FLAG_CROP.
				local_photo_path = BitmapUtil.getCompressImagePath(pic_file
						.getAbsolutePath(), FileUtil.getTempDir(),
						"album_pic_temp");
				Bundle mBundle = new Bundle();
				mBundle.putString("img_path", local_photo_path);
				ConfigUtil.goActivtiyForResult(context,
						ClipPictureActivity.class, mBundle, FLAG_CROP);
			} else if (requestCode == FLAG_CHOOSE_IMG) {
				Uri uri = data.getData();
				// A Uri with an authority is looked up through the content resolver. Before a path
				// is taken, a null cursor or an empty result stops with a toast.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片
					Cursor cursor = getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					if (null == cursor) {
						Toast.makeText(context, R.string.dlg_pic_not_find,
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (!cursor.moveToFirst()) {
						cursor.close();
						Toast.makeText(context, R.string.dlg_pic_not_find,
								Toast.LENGTH_SHORT).show();
						return;
					}
					String path = null;
					// On KitKat and later the path is resolved by HelpForApi19Over from the picked
					// Uri; older versions read the DATA column directly.
					if (Config.mIsKitKat) {
						path = HelpForApi19Over.getPath(this, data.getData());
					} else {
						path = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
					}
					cursor.close();
					if (ConfigUtil.isEmpty(path)) {
						ConfigUtil.showToastCenter(context,
								"找不到图片，请在图片库中选取");
						return;
					}
					local_photo_path = BitmapUtil.getCompressImagePath(path,
							FileUtil.getTempDir(),
							"album_pic_temp");
				} else {
					// A Uri without an authority is treated as a file path as it stands.
					local_photo_path = BitmapUtil.getCompressImagePath(uri
							.getPath(), FileUtil.getTempDir(),
							"album_pic_temp");
				}
				Bundle mBundle = new Bundle();
				mBundle.putString("img_path", local_photo_path);
				ConfigUtil.goActivtiyForResult(context,
						ClipPictureActivity.class, mBundle, FLAG_CROP);
			} else if (requestCode == FLAG_CROP) {
				local_photo_path = data.getExtras().getString("path");
				mImageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(local_photo_path),
						pic_img);
				// Only the newest cropped image is uploaded, so paths is cleared before it is
				// refilled.
				paths.clear();
				paths.add(local_photo_path);
				uploadFile(paths);

			} else if (requestCode == REQUEST_DATE_CONTENT_CODE) {
				// Stores the numeric content, which the -1 check reads, and its label, which is
				// saved across recreation and shown.
				date_content = data.getExtras().getInt("date_content");
				date_content_str = data.getExtras().getString(
						"date_content_str");
				date_content_txt.setText(data.getExtras().getString(
						"date_content_str"));

			}
		}

	}

	/**
	 * 上传文件 api网络请求
	 */
	private void uploadFile(List<String> paths) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		// Sends an empty "data" field; the files travel through the task's paths list.
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "token" + "v" + "device_type" + "device_id"
				+ "app_version" + "data" + "api";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"http://upload.example/uploadFile"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(uploadFile_handler,
				BaseHandlerUI.uploadFile_code);
		mUIAsnTask.paths = paths;
		mController.execute(mUIAsnTask);
	}

	private Handler uploadFile_handler = new Handler() {
		public void handleMessage(Message msg) {
			// The progress dialog is dismissed for every message, whether or not the upload
			// succeeded.
			dismissProgressDlg();
			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					try {
						UploadFileModel entity = (UploadFileModel) msg.obj;
						if (entity.retcode == 0) {
							if (!ConfigUtil.isEmpty(entity.upload_list)) {
								// Keeps only the first URL; an empty upload_list leaves
								// date_picurl unchanged.
								date_picurl = entity.upload_list.get(0).url;
							}
						} else if (9999 == entity.retcode) {
							// 重新登录
							ConfigUtil.goActivtiy(context, LoginActivity.class,
									null);
						} else {
							if (entity.msg != null) {
								// Other failure codes show the server's message when there is one.
								ConfigUtil.showToastCenter(context, entity.msg);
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
	};
}
