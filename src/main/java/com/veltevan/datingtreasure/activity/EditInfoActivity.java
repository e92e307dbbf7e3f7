/*
 * Lets the signed-in user edit their dating profile and save it to the server. On start it loads
 * the profile with getMyself, fills the form, and builds a drag-and-drop photo grid. Items in the
 * grid use id -1 for the add tile, -2 for a local photo not yet uploaded, and a positive server id
 * otherwise. Picker screens return through onActivityResult, which updates both the views and the
 * fields that modify later sends. Saving runs a chain of calls in order: modify, then uploadFile
 * and upload when local photos are pending, then order, which sends the photo order and the
 * deleted ids.
 */
package com.veltevan.datingtreasure.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.FaqListAdapter;
import com.veltevan.datingtreasure.activity.adapter.Item;
import com.veltevan.datingtreasure.activity.adapter.PhotoGridAdapter;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.UploadFileModel;
import com.veltevan.datingtreasure.app.db.model.UploadModel;
import com.veltevan.datingtreasure.app.db.model.detail.QuestionModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.BitmapUtil;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.HelpForApi19Over;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.helper.intf.BirthClick;
import com.veltevan.datingtreasure.http.JsonUtils;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.LinearLayoutForListView;
import com.veltevan.datingtreasure.widget.WordWrapView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.veltevan.datingtreasure.widget.dlg.SelectBirthday;
import com.veltevan.datingtreasure.widget.pageddragdropgrid.OnPageChangedListener;
import com.veltevan.datingtreasure.widget.pageddragdropgrid.PagedDragDropGrid;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * Handles clicks for the whole form, the photo dialogs and the coin dialog through one onClick.
 * Network replies come back on Handlers on the UI thread, so the fields below are read and written
 * from one thread.
 */
public class EditInfoActivity extends BaseActivity implements BirthClick {

	/**
	 * Request codes for the photo flow. These and the REQUEST_* codes share the if-else chain in
	 * onActivityResult, so every value must be distinct.
	 */
	private static final int FLAG_CHOOSE_IMG = 2 + 3018;

	private static final int FLAG_TAKE_PHOTO = 3 + 3018;

	private static final int FLAG_CROP = 4 + 3018;

	/**
	 * Anchor view for the birthday popup shown from the birth_view click.
	 */
	private View parent;

	/**
	 * Fixed temp file the camera writes into through EXTRA_OUTPUT; after FLAG_TAKE_PHOTO its path
	 * is compressed and passed on to the crop screen.
	 */
	private File pic_file;

	private PagedDragDropGrid gridview;

	private static final int REQUEST_LOC_CODE = 1999;

	private static final int REQUEST_SINGLE_CODE = 2000;

	private static final int REQUEST_MUTI_CODE = 2001;

	private static final int REQUEST_QUESTION_CODE = 2002;

	private LinearLayoutForListView question_list_view;

	private EditText freq_place_edit, signature_edit;

	private TextView nick_name_txt, birth_txt, work_area_txt, job_txt,
			income_txt, label_txt, music_remind_txt, book_remind_txt,
			food_remind_txt, travel_remind_txt, movie_remind_txt,
			sport_remind_txt, label_remind_txt, constellat_txt;

	private View work_area_view, job_view, income_view, label_view,
			music_view, travel_view, book_view, sport_view, food_view,
			movie_view, birth_view;

	/**
	 * Path of the newest compressed or cropped image; after FLAG_CROP it holds the file that goes
	 * into paths and onto a grid item.
	 */
	private String local_photo_path;

	/**
	 * choose_img_dlg is reused for both photo dialogs, del_dlg confirms deleting a question, and
	 * double_dlg is reused for the discard prompt and the verification warning, each built with
	 * its own listener.
	 */
	CustomeDlg choose_img_dlg, del_dlg, double_dlg;

	private TextView edit_btn;

	private ScrollView mScrollView;

	private FaqListAdapter mFaqListAdapter;

	private PhotoGridAdapter adapter;

	/**
	 * Bundle key under which the grid's current page survives a configuration change.
	 */
	private String CURRENT_PAGE_KEY = "CURRENT_PAGE_KEY";

	/**
	 * Set only when getMyself succeeds. The job, income, save and verification paths read it, so
	 * they assume the profile has loaded.
	 */
	UserInfoModel mUserInfoModel;

	/**
	 * Grid contents in list form, including the add tile when present; the delete rule and the
	 * 8-item limit count it. After a crop it is replaced by a copy of the adapter's first page, so
	 * drag order is kept.
	 */
	List<Item> items = new ArrayList<Item>();

	/**
	 * Single shared add tile (id -1), appended whenever the grid has fewer than 8 entries.
	 */
	private Item add_item;

	/**
	 * Tile last tapped in the grid; the delete and crop branches use it to decide between adding,
	 * replacing or removing a photo.
	 */
	private Item sel_item;

	/**
	 * Profile values sent by modify. Each list is filled from the server and replaced wholesale
	 * when a picker returns; labels holds at most one entry from the single picker.
	 */
	private ArrayList<String> labels = new ArrayList<String>();

	private ArrayList<String> travels = new ArrayList<String>();

	private ArrayList<String> movies = new ArrayList<String>();

	private ArrayList<String> sports = new ArrayList<String>();

	private ArrayList<String> foods = new ArrayList<String>();

	private ArrayList<String> musics = new ArrayList<String>();

	private ArrayList<String> cartoons = new ArrayList<String>();

	/**
	 * Q&A pairs; onActivityResult matches entries by question content, so content acts as the key.
	 */
	private ArrayList<QuestionModel> question_list = new ArrayList<QuestionModel>();

	/**
	 * Question texts already answered, rebuilt on each add_question_view click so QuestionActivity
	 * can tell which ones are taken.
	 */
	private ArrayList<String> sel_question = new ArrayList<String>();

	/**
	 * Index of the question to delete, set from the long-pressed view's tag and used by
	 * edit_click.
	 */
	int delete_p;

	/**
	 * Local files cropped but not yet uploaded, in the order they were added; upload maps server
	 * ids back to grid items by index in this list.
	 */
	private List<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		// Placeholder for the add tile, with id -1 and no photo; photo_click opens the
		// choose-photo dialog when this tile is tapped.
		add_item = new Item(-1, "", "");
		initParams(R.layout.activity_edit_info, R.string.title_edit_info);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mScrollView = (ScrollView) findViewById(R.id.scroll_view);
		// FileUtil.getTempDir() is concatenated directly, so it must end with a separator for the
		// file to land inside that directory.
		pic_file = new File(FileUtil.getTempDir() + "temp_pic.jpg");
		// The title bar's right text becomes the save button; its click reaches the right_txt
		// case, which calls modify.
		right_txt.setText("保存");
		right_txt.setVisibility(View.VISIBLE);
		birth_view = findViewById(R.id.birth_view);
		birth_view.setOnClickListener(this);
		parent = findViewById(R.id.parent);
		freq_place_edit = (EditText) findViewById(R.id.freq_place_edit);
		signature_edit = (EditText) findViewById(R.id.signature_edit);
		work_area_txt = (TextView) findViewById(R.id.work_area_txt);
		job_txt = (TextView) findViewById(R.id.job_txt);
		income_txt = (TextView) findViewById(R.id.income_txt);
		freq_place_edit = (EditText) findViewById(R.id.freq_place_edit);
		label_txt = (TextView) findViewById(R.id.label_txt);
		constellat_txt = (TextView) findViewById(R.id.constellat_txt);
		question_list_view = (LinearLayoutForListView) findViewById(R.id.question_list_view);
		question_list_view.setOrientation(LinearLayout.VERTICAL);
		findViewById(R.id.add_question_view).setOnClickListener(this);

		label_remind_txt = (TextView) findViewById(R.id.label_remind_txt);
		music_remind_txt = (TextView) findViewById(R.id.music_remind_txt);
		sport_remind_txt = (TextView) findViewById(R.id.sport_remind_txt);
		book_remind_txt = (TextView) findViewById(R.id.book_remind_txt);
		food_remind_txt = (TextView) findViewById(R.id.food_remind_txt);
		travel_remind_txt = (TextView) findViewById(R.id.travel_remind_txt);
		movie_remind_txt = (TextView) findViewById(R.id.movie_remind_txt);

		work_area_view = findViewById(R.id.work_area_view);
		job_view = findViewById(R.id.job_view);
		income_view = findViewById(R.id.income_view);
		work_area_view.setOnClickListener(this);
		job_view.setOnClickListener(this);
		income_view.setOnClickListener(this);

		label_view = findViewById(R.id.label_view);
		label_view.setOnClickListener(this);

		music_view = findViewById(R.id.music_view);
		music_view.setOnClickListener(this);

		sport_view = findViewById(R.id.sport_view);
		sport_view.setOnClickListener(this);

		book_view = findViewById(R.id.book_view);
		book_view.setOnClickListener(this);

		food_view = findViewById(R.id.food_view);
		food_view.setOnClickListener(this);

		travel_view = findViewById(R.id.travel_view);
		travel_view.setOnClickListener(this);

		movie_view = findViewById(R.id.movie_view);
		movie_view.setOnClickListener(this);

		nick_name_txt = (TextView) findViewById(R.id.nick_name_txt);
		birth_txt = (TextView) findViewById(R.id.birth_txt);

		// The back arrow uses close_click instead of this, so leaving asks for confirmation just
		// as the hardware back key does in onKeyDown.
		left_view.setOnClickListener(close_click);
	}

	String birth_date;

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// The grid is looked up before the load starts, because the getMyself handler fills it
		// with the photos.
		gridview = (PagedDragDropGrid) findViewById(R.id.gridview);
		showProgressDlg();
		getMyself();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the page index saved in onSaveInstanceState; the grid must already exist when
		// this runs.
		int savedPage = savedInstanceState.getInt(CURRENT_PAGE_KEY);
		gridview.restoreCurrentPage(savedPage);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(CURRENT_PAGE_KEY, gridview.currentPage());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {

		// The popup reports back through onBirthClick; the keyboard is hidden so it does not cover
		// the popup.
		case R.id.birth_view:
			SelectBirthday pop = new SelectBirthday(context, this);
			pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			ConfigUtil.hideKeyboard(context);
			break;
		case R.id.gridview:
			ConfigUtil.showToastCenter(context, "123");
			break;
		case R.id.work_area_view:
			ConfigUtil.goActivtiyForResult(context, ChooseCityActivity.class,
					null, REQUEST_LOC_CODE);
			break;
		// Type codes 1 to 3 go to the single-choice screen and 4 to 9 to the multi-choice screen;
		// the screen returns the same type, and onActivityResult switches on it.
		case R.id.job_view:
			Bundle mBundle = new Bundle();
			mBundle.putInt("type", 1);
			// job is stored 1-based, with 0 meaning unset: job 3 preselects job_array[2]. The same
			// rule applies to income below.
			if (mUserInfoModel.job > 0) {
				mBundle.putString("label", context
						.getResources().getStringArray(R.array.job_array)[mUserInfoModel.job - 1]);
			}

			ConfigUtil.goActivtiyForResult(context, ChooseSingleActivity.class,
					mBundle, REQUEST_SINGLE_CODE);
			break;
		case R.id.income_view:
			Bundle income_bundle = new Bundle();
			income_bundle.putInt("type", 2);
			if (mUserInfoModel.income > 0) {
				income_bundle.putString("label", context.getResources()
						.getStringArray(R.array.income_array)[mUserInfoModel.income - 1]);
			}

			ConfigUtil.goActivtiyForResult(context, ChooseSingleActivity.class,
					income_bundle, REQUEST_SINGLE_CODE);
			break;
		case R.id.label_view:
			Bundle label_bundle = new Bundle();
			label_bundle.putInt("type", 3);
			// Only the first label is passed because the single-choice screen picks one; the
			// REQUEST_SINGLE_CODE branch then replaces the list with that one item.
			if (!ConfigUtil.isEmpty(labels)) {
				label_bundle.putString("label", labels.get(0));
			}
			ConfigUtil.goActivtiyForResult(context, ChooseSingleActivity.class,
					label_bundle, REQUEST_SINGLE_CODE);
			break;
		case R.id.music_view:
			Bundle music_bundle = new Bundle();
			music_bundle.putInt("type", 4);
			if (!ConfigUtil.isEmpty(musics)) {
				music_bundle.putStringArrayList("labels", musics);
			}
			ConfigUtil.goActivtiyForResult(context, ChooseLabelsActivity.class,
					music_bundle, REQUEST_MUTI_CODE);
			break;
		case R.id.sport_view:
			Bundle sport_bundle = new Bundle();
			sport_bundle.putInt("type", 5);
			if (!ConfigUtil.isEmpty(sports)) {
				sport_bundle.putStringArrayList("labels", sports);
			}
			ConfigUtil.goActivtiyForResult(context, ChooseLabelsActivity.class,
					sport_bundle, REQUEST_MUTI_CODE);
			break;
		// The book row is backed by the cartoons list and is sent to the server as "cartoons".
		case R.id.book_view:
			Bundle book_bundle = new Bundle();
			book_bundle.putInt("type", 6);
			if (!ConfigUtil.isEmpty(cartoons)) {
				book_bundle.putStringArrayList("labels", cartoons);
			}
			ConfigUtil.goActivtiyForResult(context, ChooseLabelsActivity.class,
					book_bundle, REQUEST_MUTI_CODE);
			break;
		case R.id.food_view:
			Bundle food_bundle = new Bundle();
			food_bundle.putInt("type", 7);
			if (!ConfigUtil.isEmpty(foods)) {
				food_bundle.putStringArrayList("labels", foods);
			}
			ConfigUtil.goActivtiyForResult(context, ChooseLabelsActivity.class,
					food_bundle, REQUEST_MUTI_CODE);
			break;
		case R.id.travel_view:
			Bundle travel_bundle = new Bundle();
			travel_bundle.putInt("type", 8);
			if (!ConfigUtil.isEmpty(travels)) {
				travel_bundle.putStringArrayList("labels", travels);
			}
			ConfigUtil.goActivtiyForResult(context, ChooseLabelsActivity.class,
					travel_bundle, REQUEST_MUTI_CODE);
			break;
		case R.id.movie_view:
			Bundle movie_bundle = new Bundle();
			movie_bundle.putInt("type", 9);
			if (!ConfigUtil.isEmpty(movies)) {
				movie_bundle.putStringArrayList("labels", movies);
			}
			ConfigUtil.goActivtiyForResult(context, ChooseLabelsActivity.class,
					movie_bundle, REQUEST_MUTI_CODE);
			break;
		case R.id.add_question_view:
			Bundle question_bundle = new Bundle();
			// Cleared before refilling so the list holds exactly the current question texts.
			sel_question.clear();
			for (int i = 0; i < question_list.size(); i++) {
				sel_question.add(question_list.get(i).content);
			}
			question_bundle.putStringArrayList("sel_questions", sel_question);
			ConfigUtil.goActivtiyForResult(context, QuestionActivity.class, question_bundle,
					REQUEST_QUESTION_CODE);
			break;

		case R.id.btn_album:

			choose_img_dlg.dismiss();
			// On newer systems the document picker is used; the returned URI is turned into a file
			// path later in the FLAG_CHOOSE_IMG branch.
			if (Config.mIsKitKat) {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(intent, FLAG_CHOOSE_IMG);

			} else {
				Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				openAlbumIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(openAlbumIntent, FLAG_CHOOSE_IMG);
			}

			break;

		case R.id.btn_camara:
			choose_img_dlg.dismiss();
			// When external storage is not mounted nothing opens and no message is shown.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {
					Intent intent = new Intent(
							android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					Uri u = Uri.fromFile(pic_file);
					intent.putExtra("orientation", 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
					startActivityForResult(intent, FLAG_TAKE_PHOTO);

				} catch (ActivityNotFoundException ex) {
					ConfigUtil.showToastCenter(context, "没有可用的相机");
				}
			}

			break;
		// Buttons of the coin dialog that modify shows when coins are awarded: one opens the coin
		// info screen, and both close this screen.
		case R.id.left_btn:
			dlg.dismiss();
			ConfigUtil.goActivtiy(context, AboutGetcoinActivity.class, null);
			finish();
			break;
		case R.id.right_btn:
			dlg.dismiss();
			finish();
			break;

		case R.id.del_pic:
			choose_img_dlg.dismiss();
			// items includes the add tile, so size-1 approximates the photo count. Two photos plus
			// the tile gives 3-1=2, so the delete goes ahead; one photo plus the tile gives 1, so
			// it is refused.
			if (items.size() - 1 <= 1) {
				ConfigUtil.showToastCenter(context, "至少保留一张图片");
			} else {
				// A server photo is queued in d_ids for order to delete. A local one only needs
				// its pending upload dropped; remove(String) removes it by value.
				if (sel_item.getId() != -2) {
					d_ids.add(sel_item.getId());
				} else {
					paths.remove(sel_item.getPhoto());
				}

				items.remove(sel_item);
				adapter.deleteItem(0, sel_item.position);
				// Deleting from a full grid of 8 photos leaves 7 with no add tile, so one is added
				// back to the adapter's first page.
				if (items.size() < 8 && !has_add_btn) {
					adapter.addItem(0, add_item);
					has_add_btn = true;
				}
				gridview.notifyDataSetChanged();
			}
			break;
		case R.id.right_txt:
			// Text fields are read only at save time; the other fields were already updated by the
			// pickers.
			freq_place = freq_place_edit.getText().toString().trim();
			signature = signature_edit.getText().toString().trim();
			showProgressDlg();
			modify();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBirthClick(String data, String constellation) {
		birth_txt.setText(data);
		birth_date = data;
		constellat_txt.setText(constellation);
	}

	/**
	 * Loads the current user's profile and fills every form field, the interest tag groups, the
	 * Q&A list and the photo grid. On retcode 0 it also caches the profile through
	 * LoginActivity.saveMyself.
	 */
	private void getMyself() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		// sign is the MD5 of the prestr constant and is sent with the other base params; modify,
		// upload, order and uploadFile build it the same way.
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				// 访问成功
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetMyselfModel entity = (GetMyselfModel) msg.obj;
							if (entity.retcode == 0) {
								mUserInfoModel = entity.mUserInfoModel;

								// Caches the fresh profile so other screens can read it without
								// another request.
								LoginActivity.saveMyself(context,
										entity.mUserInfoModel.uin, mgr_user,
										entity.mUserInfoModel);

								nick_name_txt.setText(entity.mUserInfoModel.nick_name);
								birth_txt.setText(entity.mUserInfoModel.birth_date);
								birth_date = entity.mUserInfoModel.birth_date;
								work_area = entity.mUserInfoModel.work_area;
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.signature)) {
									signature_edit
											.setText(entity.mUserInfoModel.signature);
								}
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.work_area)) {
									// work_area holds a location code, so the display name is
									// looked up in the bundled data.txt asset; the raw code is
									// kept in the work_area field for saving.
									work_area_txt
											.setText(JsonUtils
													.getCityNameFormLoc(
															FileUtil.readFromAsset(
																	context,
																	"data.txt"),
															entity.mUserInfoModel.work_area));
								}

								if (entity.mUserInfoModel.job > 0) {
									job_txt.setText(getResources()
											.getStringArray(R.array.job_array)[entity.mUserInfoModel.job - 1]);
								}
								job = entity.mUserInfoModel.job;
								income = entity.mUserInfoModel.income;
								if (entity.mUserInfoModel.income > 0) {
									income_txt.setText(getResources()
											.getStringArray(
													R.array.income_array)[entity.mUserInfoModel.income - 1]);
								}

								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.freq_place)) {
									freq_place_edit
											.setText(entity.mUserInfoModel.freq_place);
								}

								// Hides the prompt, shows the label row and stores the labels so a
								// save with no edits sends them back unchanged.
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.labels)) {
									label_remind_txt.setVisibility(View.GONE);
									labels.addAll(entity.mUserInfoModel.labels);
									label_txt.setVisibility(View.VISIBLE);
									label_txt
											.setText(entity.mUserInfoModel.labels
													.get(0));
								}
								constellat_txt
										.setText(entity.mUserInfoModel.constellat);

								// Each interest group is rebuilt the same way: clear the tags, and
								// if the server list is non-empty hide the prompt, copy the list
								// into its field and add one styled TextView per entry.
								WordWrapView music_group = (WordWrapView) findViewById(R.id.music_group);
								music_group.removeAllViews();
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.mInterestModel.musics)) {
									music_remind_txt.setVisibility(View.GONE);
									musics.addAll(entity.mUserInfoModel.mInterestModel.musics);
									for (int i = 0; i < entity.mUserInfoModel.mInterestModel.musics
											.size(); i++) {
										TextView music_txt = new TextView(
												context);
										music_txt
												.setBackgroundResource(R.drawable.music_label_bg);
										music_txt.setTextColor(getResources()
												.getColor(R.color.white));
										music_txt.setTextSize(12);
										music_txt
												.setText(entity.mUserInfoModel.mInterestModel.musics
														.get(i));
										music_txt
												.setLayoutParams(new ViewGroup.LayoutParams(
														ViewGroup.LayoutParams.WRAP_CONTENT,
														ViewGroup.LayoutParams.WRAP_CONTENT));
										music_group.addView(music_txt);
									}
								}

								WordWrapView sport_group = (WordWrapView) findViewById(R.id.sport_group);
								sport_group.removeAllViews();
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.mInterestModel.sports)) {
									sport_remind_txt.setVisibility(View.GONE);
									sports.addAll(entity.mUserInfoModel.mInterestModel.sports);
									for (int i = 0; i < entity.mUserInfoModel.mInterestModel.sports
											.size(); i++) {
										TextView sport_txt = new TextView(
												context);
										sport_txt
												.setBackgroundResource(R.drawable.sport_label_bg);
										sport_txt.setTextColor(getResources()
												.getColor(R.color.white));
										sport_txt.setTextSize(12);
										sport_txt
												.setText(entity.mUserInfoModel.mInterestModel.sports
														.get(i));
										sport_txt
												.setLayoutParams(new ViewGroup.LayoutParams(
														ViewGroup.LayoutParams.WRAP_CONTENT,
														ViewGroup.LayoutParams.WRAP_CONTENT));
										sport_group.addView(sport_txt);
									}
								}

								WordWrapView book_group = (WordWrapView) findViewById(R.id.book_group);
								book_group.removeAllViews();
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.mInterestModel.cartoons)) {
									book_remind_txt.setVisibility(View.GONE);
									cartoons.addAll(entity.mUserInfoModel.mInterestModel.cartoons);
									for (int i = 0; i < entity.mUserInfoModel.mInterestModel.cartoons
											.size(); i++) {
										TextView book_txt = new TextView(context);
										book_txt.setBackgroundResource(R.drawable.book_label_bg);
										book_txt.setTextColor(getResources()
												.getColor(R.color.white));
										book_txt.setTextSize(12);
										book_txt.setText(entity.mUserInfoModel.mInterestModel.cartoons
												.get(i));
										book_txt.setLayoutParams(new ViewGroup.LayoutParams(
												ViewGroup.LayoutParams.WRAP_CONTENT,
												ViewGroup.LayoutParams.WRAP_CONTENT));
										book_group.addView(book_txt);
									}
								}

								WordWrapView food_group = (WordWrapView) findViewById(R.id.food_group);
								food_group.removeAllViews();
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.mInterestModel.foods)) {
									food_remind_txt.setVisibility(View.GONE);
									foods.addAll(entity.mUserInfoModel.mInterestModel.foods);
									for (int i = 0; i < entity.mUserInfoModel.mInterestModel.foods
											.size(); i++) {
										TextView food_txt = new TextView(context);
										food_txt.setBackgroundResource(R.drawable.food_label_bg);
										food_txt.setTextColor(getResources()
												.getColor(R.color.white));
										food_txt.setTextSize(12);
										food_txt.setText(entity.mUserInfoModel.mInterestModel.foods
												.get(i));
										food_txt.setLayoutParams(new ViewGroup.LayoutParams(
												ViewGroup.LayoutParams.WRAP_CONTENT,
												ViewGroup.LayoutParams.WRAP_CONTENT));
										food_group.addView(food_txt);
									}
								}

								WordWrapView travel_group = (WordWrapView) findViewById(R.id.travel_group);
								travel_group.removeAllViews();
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.mInterestModel.travels)) {
									travel_remind_txt.setVisibility(View.GONE);
									travels.addAll(entity.mUserInfoModel.mInterestModel.travels);
									for (int i = 0; i < entity.mUserInfoModel.mInterestModel.travels
											.size(); i++) {
										TextView travel_txt = new TextView(
												context);
										travel_txt
												.setBackgroundResource(R.drawable.travel_label_bg);
										travel_txt.setTextColor(getResources()
												.getColor(R.color.white));
										travel_txt.setTextSize(12);
										travel_txt
												.setText(entity.mUserInfoModel.mInterestModel.travels
														.get(i));
										travel_txt
												.setLayoutParams(new ViewGroup.LayoutParams(
														ViewGroup.LayoutParams.WRAP_CONTENT,
														ViewGroup.LayoutParams.WRAP_CONTENT));
										travel_group.addView(travel_txt);
									}
								}

								WordWrapView movie_group = (WordWrapView) findViewById(R.id.movie_group);
								movie_group.removeAllViews();
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.mInterestModel.movies)) {
									movie_remind_txt.setVisibility(View.GONE);
									movies.addAll(entity.mUserInfoModel.mInterestModel.movies);
									for (int i = 0; i < entity.mUserInfoModel.mInterestModel.movies
											.size(); i++) {
										TextView movie_txt = new TextView(
												context);
										movie_txt
												.setBackgroundResource(R.drawable.movie_label_bg);
										movie_txt.setTextColor(getResources()
												.getColor(R.color.white));
										movie_txt.setTextSize(12);
										movie_txt
												.setText(entity.mUserInfoModel.mInterestModel.movies
														.get(i));
										movie_txt
												.setLayoutParams(new ViewGroup.LayoutParams(
														ViewGroup.LayoutParams.WRAP_CONTENT,
														ViewGroup.LayoutParams.WRAP_CONTENT));
										movie_group.addView(movie_txt);
									}
								}

								// The adapter is only created when questions exist; with none,
								// mFaqListAdapter stays null until a question is added.
								if (!ConfigUtil
										.isEmpty(entity.mUserInfoModel.questions)) {
									question_list
											.addAll(entity.mUserInfoModel.questions);

									mFaqListAdapter = new FaqListAdapter(
											context, question_list,
											edit_click, EditInfoActivity.this);
									question_list_view
											.setAdapter(mFaqListAdapter);
								}

								// Server photos keep their positive ids; ids starts in server
								// order and is rebuilt from the grid before order is called.
								for (int i = 0; i < entity.mUserInfoModel.phos
										.size(); i++) {
									items.add(new Item(
											entity.mUserInfoModel.phos.get(i).id,
											"",
											entity.mUserInfoModel.phos.get(i).photo_url));
									ids.add(entity.mUserInfoModel.phos.get(i).id);
								}

								// The add tile goes in only while there is room: 7 photos give 8
								// entries including the tile, and 8 photos give no tile.
								if (items.size() < 8 && !has_add_btn) {
									items.add(add_item);
									has_add_btn = true;
								}

								// initGrid is called before a new adapter is attached; the crop
								// branch repeats the same order when rebuilding the grid.
								gridview.initGrid();
								adapter = new PhotoGridAdapter(
										context, gridview, items);
								gridview.setAdapter(adapter);
								gridview.setClickListener(photo_click);
								gridview.setBackgroundColor(Color.LTGRAY);
								gridview.setOnPageChangedListener(new OnPageChangedListener() {

									@Override
									public void onPageChanged(
											PagedDragDropGrid sender,
											int newPageNumber) {

									}
								});
							} else if (9999 == entity.retcode) {
								ConfigUtil
										.showToastCenter(
												context,
												getString(R.string.dlg_re_login));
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
			}

		}, params, BaseHandlerUI.UserInfoService_getMyself_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Sends the pending local files in paths, attached to the task; the reply goes to
	 * uploadFile_handler, which goes on to upload.
	 */
	private void uploadFile(List<String> paths) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "http://upload-host.example/uploadFile"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(uploadFile_handler, BaseHandlerUI.uploadFile_code);
		mUIAsnTask.paths = paths;
		mController.execute(mUIAsnTask);
	}

	/**
	 * Server URLs of the files just uploaded, kept as a field so auth_click can still call upload
	 * after the user confirms the warning.
	 */
	List<String> urls;

	/**
	 * Collects the returned URLs in upload_list order. If the user is offline-verified and the
	 * first URL is not the verified picture, it asks first (noti_type 2); otherwise it calls
	 * upload directly.
	 */
	private Handler uploadFile_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissProgressDlg();
			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					try {
						UploadFileModel entity = (UploadFileModel) msg.obj;
						if (entity.retcode == 0) {
							if (!ConfigUtil.isEmpty(entity.upload_list)) {
								urls = new ArrayList<String>();
								for (int i = 0; i < entity.upload_list.size(); i++) {
									urls.add(entity.upload_list.get(i).url);
								}
								if (mUserInfoModel.is_auth_offline == 1
										&& !ConfigUtil.isEmpty(urls)
										&& !urls.get(0).equals(
												mUserInfoModel.auth_pic_url)) {
									noti_type = 2;
									double_dlg = new CustomeDlg(context,
											R.style.MyNoAnimDialog,
											CustomeDlg.DLG_DOUBLE, auth_click);
									double_dlg.btn_sure_txt = "确定";
									double_dlg.btn_cancel_txt = "取消";
									double_dlg.content_str = "您已通过线下真人认证，若修改头像，此认证将失效";
									double_dlg.show();
								} else {
									showProgressDlg(false,
											getString(R.string.dlg_upload_now));
									upload(urls);
								}
							}
						} else if (9999 == entity.retcode) {
							ConfigUtil.goActivtiy(context, LoginActivity.class,
									null);
						} else {
							if (entity.msg != null) {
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

	/**
	 * Registers the uploaded URLs as profile photos; the reply carries their new server ids, which
	 * are attached to the local tiles before order is called.
	 */
	private void upload(List<String> pic_urls) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pic_urls", new JSONArray(pic_urls));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserPhoService.upload"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDlg();
				switch (msg.what) {

				// 访问成功
				case 1:
					if (msg.obj != null) {
						try {
							UploadModel entity = (UploadModel) msg.obj;
							if (entity.retcode == 0) {
								// Collects the local (-2) tiles in grid order. Each gets the
								// returned id at its index in paths, so entity.ids is read as
								// parallel to paths. For paths [a, b] with b shown first, b gets
								// ids[1] and a gets ids[0].
								List<Item> new_items = new ArrayList<Item>();
								for (int i = 0; i < adapter.pages.get(0)
										.getItems().size(); i++) {
									if (adapter.pages.get(0).getItems().get(i)
											.getId() == -2) {
										new_items.add(adapter.pages.get(0)
												.getItems().get(i));
									}
								}
								for (int j = 0; j < new_items.size(); j++) {
									new_items.get(j).setId(entity.ids.get(paths.indexOf(new_items.get(j).getPhoto())));
								}
								// paths is cleared once the files are registered, so a later save
								// does not upload them again.
								paths.clear();

								// Rebuilds ids in on-screen order from tiles with positive ids;
								// this now includes the new uploads and leaves out the add tile.
								ids.clear();
								for (int i = 0; i < adapter.pages.get(0)
										.getItems().size(); i++) {
									if (adapter.pages.get(0).getItems().get(i)
											.getId() > 0) {
										ids.add(adapter.pages.get(0).getItems()
												.get(i).getId());
									}
								}

								order(ids, d_ids);
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							} else {
								ConfigUtil.showToastCenter(context, entity.msg);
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

		}, params, BaseHandlerUI.UserPhotosService_upload_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Last step of a save: sends the photo order and the ids to delete. On success it broadcasts
	 * the change_info action so listeners can refresh.
	 */
	private void order(List<Integer> ids, List<Integer> d_ids) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ids", new JSONArray(ids));
		map.put("d_ids", new JSONArray(d_ids));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserPhoService.order"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDlg();
				switch (msg.what) {

				// 访问成功
				case 1:
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								Intent intent = new Intent()
										.setAction("com.veltevan.DatingTreasure.change_info");
								context.sendBroadcast(intent);
								// When modify awarded coins, the coin dialog is open and its
								// buttons finish the screen, so it only closes here when no coins
								// were given.
								if (coin <= 0) {
									finish();
								}

							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);
							} else {
								ConfigUtil.showToastCenter(context, entity.msg);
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
	 * Values captured for modify: freq_place and signature at save time, the rest from the server
	 * load or the pickers.
	 */
	String freq_place;

	String signature;

	String work_area;

	int job;

	int income;

	/**
	 * Coins awarded by the last modify; order reads it to decide whether to close the screen.
	 */
	int coin;

	/**
	 * Sends all text and list fields as one JSON data param. On success it continues with either
	 * the photo upload or order, so the profile fields are saved before the photos.
	 */
	private void modify() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("income", income);
		map.put("signature", signature);
		map.put("birth_date", birth_date);
		map.put("work_area", work_area);
		map.put("freq_place", freq_place);
		map.put("job", job);
		map.put("labels", new JSONArray(labels));
		map.put("travels", new JSONArray(travels));
		map.put("movies", new JSONArray(movies));
		map.put("sports", new JSONArray(sports));
		map.put("foods", new JSONArray(foods));
		map.put("musics", new JSONArray(musics));
		map.put("cartoons", new JSONArray(cartoons));
		// Questions are added as an already-serialised JSON string rather than a JSONArray of
		// objects.
		map.put("questions", ConfigUtil.getJsonArrayStr(question_list));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.modify"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				// 访问成功
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								// A positive coin count records task flag 4 and shows the reward
								// dialog, with this activity handling its buttons.
								coin = entity.coin;
								if (coin > 0) {
									SharedPreferencesUtil.saveTaskFlag(context,
											"1", 4);
									dlg = new CustomeDlg(context,
											R.style.MyNoAnimDialog,
											CustomeDlg.DLG_GET_COIN,
											EditInfoActivity.this);
									dlg.getcoin_type = CustomeDlg.type_complete;
									dlg.content_str = "+" + coin + "魅力";
									dlg.show();
								}

								Intent intent = new Intent()
										.setAction("com.veltevan.DatingTreasure.change_info");
								context.sendBroadcast(intent);

								// With pending local photos the chain goes on through uploadFile.
								// Otherwise it goes straight to order, after the verification
								// check on the first tile.
								if (!ConfigUtil.isEmpty(paths)) {
									uploadFile(paths);
								} else {
									// The first tile's photo is compared with the verified
									// picture. A changed first photo on an offline-verified
									// account triggers the warning with noti_type 1, and
									// auth_click then resumes with order.
									if (mUserInfoModel.is_auth_offline == 1
											&& !adapter.pages.get(0)
													.getItems().get(0)
													.getPhoto()
													.equals(mUserInfoModel.auth_pic_url)) {
										noti_type = 1;
										double_dlg = new CustomeDlg(context,
												R.style.MyNoAnimDialog,
												CustomeDlg.DLG_DOUBLE, auth_click);
										double_dlg.btn_sure_txt = "确定";
										double_dlg.btn_cancel_txt = "取消";
										double_dlg.content_str =
												"您已通过线下真人认证，若修改头像，此认证将失效";
										double_dlg.show();
									} else {
										ids.clear();
										for (int i = 0; i < adapter.pages.get(0)
												.getItems().size(); i++) {
											if (adapter.pages.get(0).getItems()
													.get(i).getId() > 0) {
												ids.add(adapter.pages.get(0)
														.getItems().get(i)
														.getId());
											}
										}

										order(ids, d_ids);
									}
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

		}, params, BaseHandlerUI.UserInfoService_modify_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Only RESULT_OK is handled; cancelled pickers leave all state unchanged. Each branch reads
	 * the extras without null checks.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {

		case Activity.RESULT_OK:
			if (requestCode == REQUEST_LOC_CODE) {
				Bundle b = data.getExtras();
				String city_name = b.getString("city_name");
				// The code under "localtion" is what gets saved; city_name is only displayed.
				work_area = b.getString("localtion");
				work_area_txt.setText(city_name);
			} else if (requestCode == REQUEST_QUESTION_CODE) {
				Bundle b = data.getExtras();
				String question = b.getString("question");
				String answer = b.getString("answer");

				boolean is_update = false;

				// An answer to an existing question (the AnswerActivity path from edit_click)
				// updates it in place; a new question is appended.
				for (QuestionModel q : question_list) {
					if (q.content.equals(question)) {
						q.answer = answer;
						is_update = true;
						break;
					}
				}
				if (!is_update) {
					QuestionModel mQuestionModel = new QuestionModel(question,
							answer);
					question_list.add(mQuestionModel);
				}
				// The adapter is recreated instead of notified, so the list view shows the updated
				// question_list.
				mFaqListAdapter = new FaqListAdapter(context, question_list,
						edit_click, EditInfoActivity.this);
				question_list_view.setAdapter(mFaqListAdapter);
			} else if (requestCode == REQUEST_SINGLE_CODE) {
				Bundle b = data.getExtras();
				String label = b.getString("label");
				// type echoes the code sent in onClick. label_id is the 1-based index stored in
				// job and income; type 3 stores the label text itself.
				switch (b.getInt("type")) {
				case 1:
					job_txt.setText(label);
					job = b.getInt("label_id");
					break;
				case 2:
					income_txt.setText(label);
					income = b.getInt("label_id");
					break;
				case 3:
					label_remind_txt.setVisibility(View.GONE);
					label_txt.setVisibility(View.VISIBLE);
					label_txt.setText(label);
					labels.clear();
					labels.add(label);
					break;
				}
			} else if (requestCode == REQUEST_MUTI_CODE) {
				Bundle b = data.getExtras();
				// This local labels shadows the field, so the multi-choice cases below never touch
				// the single-label list.
				ArrayList<String> labels = b
						.getStringArrayList("labels");

				switch (b.getInt("type")) {
				case 4:
					WordWrapView music_group = (WordWrapView) findViewById(R.id.music_group);
					music_group.removeAllViews();

					TextView music_txt;
					for (int i = 0; i < labels.size(); i++) {
						music_txt = new TextView(context);
						music_txt.setBackgroundResource(R.drawable.music_label_bg);
						music_txt.setTextColor(getResources().getColor(
								R.color.white));
						music_txt.setTextSize(12);
						music_txt.setText(labels.get(i));

						music_txt.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						music_group.addView(music_txt);
					}

					// The chosen list replaces the stored one; an empty choice clears it and shows
					// the prompt again.
					musics.clear();
					musics.addAll(labels);

					if (ConfigUtil.isEmpty(musics)) {
						music_remind_txt.setVisibility(View.VISIBLE);
					} else {
						music_remind_txt.setVisibility(View.GONE);
					}

					break;
				case 5:
					WordWrapView sport_group = (WordWrapView) findViewById(R.id.sport_group);
					sport_group.removeAllViews();

					TextView sport_txt;
					for (int i = 0; i < labels.size(); i++) {
						sport_txt = new TextView(context);
						sport_txt.setBackgroundResource(R.drawable.sport_label_bg);
						sport_txt.setTextColor(getResources().getColor(
								R.color.white));
						sport_txt.setTextSize(12);
						sport_txt.setText(labels.get(i));

						sport_txt.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						sport_group.addView(sport_txt);
					}

					sports.clear();
					sports.addAll(labels);

					if (ConfigUtil.isEmpty(sports)) {
						sport_remind_txt.setVisibility(View.VISIBLE);
					} else {
						sport_remind_txt.setVisibility(View.GONE);
					}

					break;
				case 6:
					WordWrapView book_group = (WordWrapView) findViewById(R.id.book_group);
					book_group.removeAllViews();

					TextView book_txt;
					for (int i = 0; i < labels.size(); i++) {
						book_txt = new TextView(context);
						book_txt.setBackgroundResource(R.drawable.book_label_bg);
						book_txt.setTextColor(getResources().getColor(
								R.color.white));
						book_txt.setTextSize(12);
						book_txt.setText(labels.get(i));

						book_txt.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						book_group.addView(book_txt);
					}

					cartoons.clear();
					cartoons.addAll(labels);

					if (ConfigUtil.isEmpty(cartoons)) {
						book_remind_txt.setVisibility(View.VISIBLE);
					} else {
						book_remind_txt.setVisibility(View.GONE);
					}

					break;
				case 7:
					WordWrapView food_group = (WordWrapView) findViewById(R.id.food_group);
					food_group.removeAllViews();

					TextView food_txt;
					for (int i = 0; i < labels.size(); i++) {
						food_txt = new TextView(context);
						food_txt.setBackgroundResource(R.drawable.food_label_bg);
						food_txt.setTextColor(getResources().getColor(
								R.color.white));
						food_txt.setTextSize(12);
						food_txt.setText(labels.get(i));

						food_txt.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						food_group.addView(food_txt);
					}

					foods.clear();
					foods.addAll(labels);

					if (ConfigUtil.isEmpty(foods)) {
						food_remind_txt.setVisibility(View.VISIBLE);
					} else {
						food_remind_txt.setVisibility(View.GONE);
					}

					break;
				case 8:
					WordWrapView travel_group = (WordWrapView) findViewById(R.id.travel_group);
					travel_group.removeAllViews();

					TextView travel_txt;
					for (int i = 0; i < labels.size(); i++) {
						travel_txt = new TextView(context);
						travel_txt
								.setBackgroundResource(R.drawable.travel_label_bg);
						travel_txt.setTextColor(getResources().getColor(
								R.color.white));
						travel_txt.setTextSize(12);
						travel_txt.setText(labels.get(i));

						travel_txt.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						travel_group.addView(travel_txt);
					}

					travels.clear();
					travels.addAll(labels);

					if (ConfigUtil.isEmpty(travels)) {
						travel_remind_txt.setVisibility(View.VISIBLE);
					} else {
						travel_remind_txt.setVisibility(View.GONE);
					}

					break;
				case 9:
					WordWrapView movie_group = (WordWrapView) findViewById(R.id.movie_group);
					movie_group.removeAllViews();

					TextView movie_txt;
					for (int i = 0; i < labels.size(); i++) {
						movie_txt = new TextView(context);
						movie_txt.setBackgroundResource(R.drawable.movie_label_bg);
						movie_txt.setTextColor(getResources().getColor(
								R.color.white));
						movie_txt.setTextSize(12);
						movie_txt.setText(labels.get(i));

						movie_txt.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						movie_group.addView(movie_txt);
					}

					movies.clear();
					movies.addAll(labels);

					if (ConfigUtil.isEmpty(movies)) {
						movie_remind_txt.setVisibility(View.VISIBLE);
					} else {
						movie_remind_txt.setVisibility(View.GONE);
					}
					break;

				}
			} else if (requestCode == FLAG_TAKE_PHOTO) {
				// The camera wrote into pic_file; a compressed copy is made in the temp dir and
				// sent to the crop screen.
				local_photo_path = BitmapUtil.getCompressImagePath(
						pic_file.getAbsolutePath(), FileUtil.getTempDir(),
						"album_pic_temp");

				Bundle mBundle = new Bundle();
				mBundle.putString("img_path", local_photo_path);
				ConfigUtil.goActivtiyForResult(context,
						ClipPictureActivity.class, mBundle, FLAG_CROP);

			} else if (requestCode == FLAG_CHOOSE_IMG) {
				Uri uri = data.getData();
				// A URI with an authority is resolved through the content resolver. One without an
				// authority is treated as a file path, as in the else branch.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片
					Cursor cursor = getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					// 返回 没找到选择图片
					if (null == cursor) {
						// With no matching row the flow stops here with a toast and no crop.
						Toast.makeText(context, R.string.dlg_pic_not_find,
								Toast.LENGTH_SHORT).show();
						return;
					}
					// 光标移动至开头 获取图片路径
					if (!cursor.moveToFirst()) {
						cursor.close();
						Toast.makeText(context, R.string.dlg_pic_not_find,
								Toast.LENGTH_SHORT).show();
						return;
					}
					String path;
					// On newer systems the helper resolves document URIs; the queried DATA column
					// is used on older ones.
					if (Config.mIsKitKat) {
						path = HelpForApi19Over.getPath(this, data.getData());
					} else {
						path = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
					}
					cursor.close();

					local_photo_path = BitmapUtil.getCompressImagePath(path,
							FileUtil.getTempDir(), "album_pic_temp");
				} else {
					local_photo_path = BitmapUtil.getCompressImagePath(
							uri.getPath(), FileUtil.getTempDir(),
							"album_pic_temp");
				}

				Bundle mBundle = new Bundle();
				mBundle.putString("img_path", local_photo_path);
				ConfigUtil.goActivtiyForResult(context,
						ClipPictureActivity.class, mBundle, FLAG_CROP);
			} else if (requestCode == FLAG_CROP) {
				// The crop screen returns the final file under "path".
				local_photo_path = data.getExtras().getString("path");
				// Replacing a local photo swaps its entry in paths so the old file is not
				// uploaded. Any other tap, including the add tile, queues the new file.
				if (sel_item != null && sel_item.getId() == -2) {
					// 替换尚未上传的图片：上传列表里换成新文件
					paths.set(paths.indexOf(sel_item.getPhoto()), local_photo_path);
				} else if (sel_item != null) {
					paths.add(local_photo_path);
				}

				// A new photo: the add tile is removed, the photo is appended, and the tile is
				// re-added if there is room. With 6 photos plus the tile, the result is 7 photos
				// plus the tile.
				if (sel_item == null || sel_item.getId() == -1) {
					items = new ArrayList<Item>(adapter.pages.get(0).getItems());
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).getId() == -1) {
							items.remove(i);
							has_add_btn = false;
							break;
						}
					}
					items.add(new Item(-2, "", local_photo_path));
					if (items.size() < 8) {
						items.add(add_item);
						has_add_btn = true;
					}
				}

				// The grid is rebuilt with a fresh adapter because the item list itself was
				// replaced.
				if (sel_item == null || sel_item.getId() == -1) {
					gridview.removeAllViews();
					gridview = (PagedDragDropGrid) findViewById(R.id.gridview);
					gridview.initGrid();
					adapter = new PhotoGridAdapter(context,
							gridview, items);
					gridview.setAdapter(adapter);
					gridview.setClickListener(photo_click);
				} else {
					// Replacing a server photo queues its old id for deletion. The tile then
					// becomes local (-2) so upload later gives it a new id.
					if (sel_item.getId() > 0) {
						d_ids.add(sel_item.getId());
					}
					sel_item.setId(-2);
					sel_item.setPhoto(local_photo_path);

					gridview.notifyDataSetChanged();
				}
			}

			break;
		}
	}

	/**
	 * Long-pressing a question row stores its index from the view tag and asks for confirmation;
	 * the delete happens in edit_click.
	 */
	@Override
	public boolean onLongClick(View v) {
		delete_p = (Integer) v.getTag();
		del_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog,
				CustomeDlg.DLG_DEL, edit_click);
		del_dlg.show();
		return super.onLongClick(v);
	}

	/**
	 * Tracks whether the add tile is in the grid, so it is added at most once.
	 */
	private boolean has_add_btn = false;

	/**
	 * Server ids of the photos in display order, sent to order.
	 */
	private List<Integer> ids = new ArrayList<Integer>();

	/**
	 * Server ids of photos deleted or replaced during this edit, sent to order for deletion.
	 */
	private List<Integer> d_ids = new ArrayList<Integer>();

	/**
	 * Tapping a photo opens the options dialog (replace or delete); tapping the add tile, or any
	 * tile when items is empty, opens the choose-photo dialog. Both route back through onClick.
	 */
	View.OnClickListener photo_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v != null) {
				sel_item = (Item) v.getTag();
				if (!ConfigUtil.isEmpty(items) && sel_item.getId() != -1) {
					choose_img_dlg = new CustomeDlg(context, R.style.MyDialog,
							CustomeDlg.DLG_PIC_OPTION, EditInfoActivity.this);
					choose_img_dlg.show();
				} else {
					choose_img_dlg = new CustomeDlg(context, R.style.MyDialog,
							CustomeDlg.DLG_CHOOSE_PHOTO, EditInfoActivity.this);
					choose_img_dlg.show();
				}
			}
		}
	};

	/** 编辑问题 */
	View.OnClickListener edit_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Handles both the delete confirmation and taps on a question row; a row tap opens
			// AnswerActivity, and its result returns through the REQUEST_QUESTION_CODE branch.
			if (v.getId() == R.id.del_btn) {
				del_dlg.dismiss();
				// delete_p is an int, so this removes by index, not by value.
				question_list.remove(delete_p);
				mFaqListAdapter = new FaqListAdapter(context, question_list,
						edit_click, EditInfoActivity.this);
				question_list_view
						.setAdapter(mFaqListAdapter);
			} else {
				int position = (Integer) v.getTag();
				String question = question_list.get(position).content;
				String answer = question_list
						.get(position).answer;
				Bundle mBundle = new Bundle();
				mBundle.putString("question", question);
				mBundle.putString("answer", answer);
				ConfigUtil.goActivtiyForResult(context, AnswerActivity.class,
						mBundle, REQUEST_QUESTION_CODE);
			}
		}
	};

	/**
	 * Discard prompt: confirming finishes without saving; cancelling keeps the edits.
	 */
	View.OnClickListener close_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure_btn:
				double_dlg.dismiss();
				finish();
				break;
			case R.id.cancel_btn:
				double_dlg.dismiss();
				break;
			case R.id.left_view:
				double_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog,
						CustomeDlg.DLG_DOUBLE, close_click);
				double_dlg.btn_sure_txt = "放弃";
				double_dlg.btn_cancel_txt = "继续编辑";
				double_dlg.content_str = "放弃对资料的编辑？";
				double_dlg.show();
				break;
			}
		}
	};

	/**
	 * Records which step the verification warning interrupted: 1 means photos only need
	 * reordering, 2 means uploaded URLs still need registering.
	 */
	int noti_type;

	/**
	 * On confirm, the save chain resumes where the warning stopped it; on cancel, nothing more is
	 * sent.
	 */
	View.OnClickListener auth_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure_btn:
				double_dlg.dismiss();
				if (noti_type == 1) {
					ids.clear();
					for (int i = 0; i < adapter.pages.get(0)
							.getItems().size(); i++) {
						if (adapter.pages.get(0).getItems()
								.get(i).getId() > 0) {
							ids.add(adapter.pages.get(0)
									.getItems().get(i)
									.getId());
						}
					}

					showProgressDlg(false,
							getString(R.string.dlg_upload_now));
					order(ids, d_ids);
				} else {
					showProgressDlg(false, getString(R.string.dlg_upload_now));
					upload(urls);
				}

				break;
			case R.id.cancel_btn:
				double_dlg.dismiss();
				break;
			}
		}
	};

	/**
	 * Back shows the same discard prompt as the back arrow and consumes the key; other keys go to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			flag = true;
			double_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog,
					CustomeDlg.DLG_DOUBLE, close_click);
			double_dlg.btn_sure_txt = "放弃";
			double_dlg.btn_cancel_txt = "继续编辑";
			double_dlg.content_str = "放弃对资料的编辑？";
			double_dlg.show();

		} else {
			return super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
