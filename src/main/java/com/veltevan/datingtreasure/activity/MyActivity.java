/*
 * Shows a user profile in one of two modes, chosen by the "myself" extra: the signed-in user's own
 * profile, or another user's profile identified by "fuin". initWidget stacks a parallax cover
 * header and a mode-specific details header onto a list. getMyself then fetches the profile, and
 * its handler fills each view. The same fetch reruns on pull-to-refresh and when the change_info
 * broadcast arrives. On the own profile, a voice intro flow records to a temp AMR file, asks
 * whether to save it, then fetches an upload token, uploads the file and calls setSound, which
 * updates the local copies of the user. Recording and playback each run a ticker thread that posts
 * to a UI Handler and stops once the shared static state field leaves its active value.
 */
package com.veltevan.datingtreasure.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.FaqListAdapter;
import com.veltevan.datingtreasure.activity.adapter.NullAdapter;
import com.veltevan.datingtreasure.app.db.ThemeDBManager;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.GetQiniuTokenModel;
import com.veltevan.datingtreasure.app.db.model.GetThemeListModel;
import com.veltevan.datingtreasure.app.db.model.detail.ThemeModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.AudioRecorder;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.DatabaseHelper;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.JsonUtils;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.CircleProgress;
import com.veltevan.datingtreasure.widget.LinearLayoutForListView;
import com.veltevan.datingtreasure.widget.ParallaxScollListView;
import com.veltevan.datingtreasure.widget.PullScrollView;
import com.veltevan.datingtreasure.widget.WordWrapView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Serves both profile modes; it implements OnTurnListener so the parallax list's pull gesture
 * reaches onTurn.
 */
public class MyActivity extends BaseActivity implements PullScrollView.OnTurnListener {
	/**
	 * Request code used when opening TopicActivity; onActivityResult matches it to reload the
	 * cover from the saved theme id.
	 */
	public static final int update_topic_request_code = 0x2711;

	private PullScrollView mScrollView;

	private InfoChangeReceiver receiver;

	/**
	 * Defaults to own-profile mode and is only overwritten when the starting intent carries
	 * extras; the layout, headers, click handling and fetch api all branch on it.
	 */
	private boolean myself = true;
	/**
	 * Uin of the viewed user, sent as "fuin" in the userHome request and compared with user.uin to
	 * refuse chatting with, blacklisting or reporting yourself; stays 0 without extras.
	 */
	private int fuin;
	/**
	 * Filled from nick_name on each successful load and forwarded to ChatActivity; empty until
	 * then.
	 */
	private String userName = "";
	/**
	 * Null until the first successful profile response, which is why the voice_round click returns
	 * early while it is null.
	 */
	UserInfoModel mUserInfoModel;
	private Button chat_btn;
	private ImageView topic_img;
	private ParallaxScollListView mListView;
	private ImageView avatar_img, real_auth_img, activity_img, quarter_member_img, member_img;
	private TextView nick_name_txt, vip_e_time_txt, age_txt, constellat_txt, time_txt;

	private CircleProgress voice_round;
	private TextView signature_txt, work_area_txt, job_txt, income_txt, freq_place_txt, label_txt;
	private View signature_view, work_area_view, job_view, income_view, freq_place_view, visit_view, label_view;
	private LinearLayout pic_container_01, pic_container_02, visits_container_01, visits_container_02;

	private TextView coins_txt;
	private View get_ml_view, my_ml_view, faqi_view, comment_view, apply_view, black_view, latest_view;
	/**
	 * Side length in pixels of the album thumbnails, computed once in onCreate.
	 */
	private int img_size = 0;
	private int visit_img_size = 0;

	private LinearLayoutForListView question_list_view;
	private FaqListAdapter mFaqListAdapter;

	/**
	 * Expected playback length in milliseconds and the denominator for the progress ring; while it
	 * is zero the ticker leaves the ring untouched.
	 */
	private int all_progress = 0;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		// Registered here and unregistered in onDestroy; its broadcast triggers a profile reload.
		receiver = new InfoChangeReceiver();
		registerReceiver(receiver, new IntentFilter("com.veltevan.DatingTreasure.change_info"));
		Bundle b = getIntent().getExtras();
		if (b != null) {
			myself = b.getBoolean("myself");
			fuin = b.getInt("fuin");
		}

		// Four thumbnails per row, each trimmed by 5 px; for a 1080 px screen, 1080 / 4 - 5 = 265.
		img_size = (ConfigUtil.getScreenWidth(context) / 4) - 5;
		// Five visitor avatars share three quarters of the width after 30 px and three 10 px gaps
		// are removed; in integer math for 1080 px, 1080 / 4 * 3 = 810, minus 60 is 750, divided
		// by 5 is 150.
		visit_img_size = ((ConfigUtil.getScreenWidth(context) / 4 * 3) - 30 - 10 * 3) / 5;
		// The two modes use different layouts but the same title string.
		if (myself)
			initParams(R.layout.activity_my, R.string.title_home);
		else
			initParams(R.layout.activity_home, R.string.title_home);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Runs on every focus gain, not only the first, so returning from another screen
			// applies it again.
			mListView.setViewsBounds(2);
		}
	}

	private ThemeDBManager mgr_theme;
	private ProgressBar pro;

	@Override
	protected void initWidget() {
		super.initWidget();
		// Theme table helper that maps a theme id to its cover url; closed in onDestroy.
		mgr_theme = new ThemeDBManager(context);
		mListView = (ParallaxScollListView) findViewById(R.id.layout_listview);
		// head view
		View header = LayoutInflater.from(this).inflate(R.layout.listview_header, null);
		topic_img = (ImageView) header.findViewById(R.id.topic_img);
		// The cover image is handed to the list for its parallax effect, and the list reports
		// pull-to-refresh through onTurn.
		mListView.setParallaxImageView(topic_img);
		mListView.setOnTurnListener(this);
		mListView.addHeaderView(header);

		// The own-profile inflation is replaced when viewing someone else, so header_my always
		// matches the mode-specific ids looked up below.
		View header_my = LayoutInflater.from(this).inflate(R.layout.layout_my, null);
		if (!myself)
			header_my = LayoutInflater.from(this).inflate(R.layout.layout_home, null);

		mListView.addHeaderView(header_my);
		// The list has no rows of its own; all content lives in the two headers, which need an
		// adapter set before they are shown.
		mListView.setAdapter(new NullAdapter());

		avatar_img = (ImageView) header.findViewById(R.id.avatar_img);
		nick_name_txt = (TextView) header.findViewById(R.id.nick_name_txt);
		quarter_member_img = (ImageView) header.findViewById(R.id.quarter_member_img);
		member_img = (ImageView) header.findViewById(R.id.member_img);
		real_auth_img = (ImageView) header.findViewById(R.id.real_auth_img);
		activity_img = (ImageView) header.findViewById(R.id.activity_img);
		vip_e_time_txt = (TextView) header.findViewById(R.id.vip_e_time_txt);
		age_txt = (TextView) header.findViewById(R.id.age_txt);
		constellat_txt = (TextView) header.findViewById(R.id.constellat_txt);
		time_txt = (TextView) header.findViewById(R.id.time_txt);

		voice_round = (CircleProgress) header.findViewById(R.id.voice_round);
		voice_round.setOnClickListener(this);
		// The own profile always shows the ring so a recording can be started; for other users it
		// becomes visible only when a loaded profile has a sound url.
		if (myself) {
			voice_round.setVisibility(View.VISIBLE);
		} else {
			// The chat button comes from the activity layout rather than a header, so it is looked
			// up on the activity.
			chat_btn = (Button) findViewById(R.id.chat_btn);
			chat_btn.setOnClickListener(this);
			right_txt.setText("更多");
			left_view.setVisibility(View.VISIBLE);
		}
		topic_img.setOnClickListener(this);

		signature_txt = (TextView) header_my.findViewById(R.id.signature_txt);
		work_area_txt = (TextView) header_my.findViewById(R.id.work_area_txt);
		job_txt = (TextView) header_my.findViewById(R.id.job_txt);
		income_txt = (TextView) header_my.findViewById(R.id.income_txt);
		freq_place_txt = (TextView) header_my.findViewById(R.id.freq_place_txt);
		label_txt = (TextView) header_my.findViewById(R.id.label_txt);

		// 获取样式
		if (SharedPreferencesUtil.getTopicStyle(context) != 0 && myself) {
			ThemeModel theme = mgr_theme.queryThemeById(SharedPreferencesUtil.getTopicStyle(context));
			if (theme != null)
				mImageLoader.displayImage(theme.theme_url, topic_img, options_quadrate);
		}
		// Looked up on the activity rather than on header_my; shown or hidden on each load.
		label_view = findViewById(R.id.label_view);
		// Only own-profile rows get these click targets, and the matching onClick cases check
		// myself again.
		if (myself) {
			my_ml_view = header_my.findViewById(R.id.my_ml_view);
			my_ml_view.setOnClickListener(this);
			get_ml_view = header_my.findViewById(R.id.get_ml_view);
			get_ml_view.setOnClickListener(this);
			faqi_view = header_my.findViewById(R.id.faqi_view);
			faqi_view.setOnClickListener(this);
			comment_view = header_my.findViewById(R.id.comment_view);
			comment_view.setOnClickListener(this);
			apply_view = header_my.findViewById(R.id.apply_view);
			apply_view.setOnClickListener(this);
			black_view = header_my.findViewById(R.id.black_view);
			black_view.setOnClickListener(this);

			coins_txt = (TextView) header_my.findViewById(R.id.coins_txt);
		} else {
			latest_view = header_my.findViewById(R.id.latest_view);
			latest_view.setOnClickListener(this);
		}

		pro = (ProgressBar) findViewById(R.id.pro);
		// Filled with a FaqListAdapter when the loaded profile has questions.
		question_list_view = (LinearLayoutForListView) header_my.findViewById(R.id.question_list_view);
		question_list_view.setOrientation(LinearLayoutForListView.VERTICAL);
		signature_view = header_my.findViewById(R.id.signature_view);
		work_area_view = header_my.findViewById(R.id.work_area_view);
		job_view = header_my.findViewById(R.id.job_view);
		income_view = header_my.findViewById(R.id.income_view);
		freq_place_view = header_my.findViewById(R.id.freq_place_view);
		visit_view = header_my.findViewById(R.id.visit_view);
		pic_container_01 = (LinearLayout) header_my.findViewById(R.id.pic_container_01);
		pic_container_02 = (LinearLayout) header_my.findViewById(R.id.pic_container_02);
		visits_container_01 = (LinearLayout) header_my.findViewById(R.id.visits_container_01);
		visits_container_02 = (LinearLayout) header_my.findViewById(R.id.visits_container_02);

	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);

		// The progress dialog stays up until the getMyself handler dismisses it on response.
		showProgressDlg();
		getMyself();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

	// 录音******************************************************************************************************BEGIN
	private boolean is_playing = false;

	MediaPlayer mPlayer;

	/**
	 * Recording limits in seconds, compared with recodeTime: the ticker stops a recording at 60,
	 * and releases under 1 s are discarded.
	 */
	private static int MAX_TIME = 60;
	private static int MIN_TIME = 1;
	/**
	 * Recording states 0, 1, 2 and playback states 4, 5 are distinct values; both state fields are
	 * static volatile so the ticker threads see writes made on the UI thread.
	 */
	private static int RECORD_NO = 0;
	private static int RECORD_ING = 1;
	private static int RECODE_ED = 2;
	private static volatile int RECODE_STATE = 0;

	private static volatile int PLAY_STATE = 0;
	private static int PLAY_ING = 4;
	private static int PLAY_END = 5;
	private Dialog dialog;
	ImageView dialog_img;
	/**
	 * Seconds recorded so far, grown by 0.2 per ticker step; read again after upload as the stored
	 * clip length.
	 */
	private static float recodeTime = 0.0f;
	/**
	 * Milliseconds played so far, grown by 10 per ticker step.
	 */
	private static int playTime = 0;

	private static double voiceValue = 0.0;
	private Thread recordThread, playThread;

	private AudioRecorder recorder;

	private CustomeDlg record_dlg, dlg_more, dlg_report, my_voice_option_dlg, double_dlg;

	/**
	 * Runs on playThread: every 10 ms it adds 10 to playTime and posts to playHandle, and it ends
	 * once PLAY_STATE leaves PLAY_ING.
	 */
	private Runnable playRunnable = new Runnable() {
		@Override
		public void run() {
			playTime = 0;
			while (PLAY_STATE == PLAY_ING) {
				try {
					Thread.sleep(10);
					playTime += 10;
					playHandle.sendEmptyMessage(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		// Created while the activity is constructed on the main thread, so the no-argument Handler
		// binds to the main looper and its messages run where the ring can be updated.
		Handler playHandle = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Percent played is playTime * 100 / all_progress; for a 5 s clip all_progress
					// is 6000, so 3000 ms shows 50, and values past 100 are skipped.
					if (all_progress > 0 && playTime * 100 / all_progress <= 100) {
						voice_round.setMainProgress(playTime * 100 / all_progress);
					}

					// A tick that arrives after playback ended resets the ring to the play icon.
					if (PLAY_STATE == PLAY_END) {
						voice_round.setMainProgress(0);
						voice_round.setBackgroundResource(R.drawable.ic_play_btn);
					}

					break;
				default:
					break;
				}
			}
		};
	};

	/**
	 * Runs when playback reaches the end: it frees the player, sets PLAY_END so the ticker loop
	 * exits, and resets the ring.
	 */
	MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mediaplayer) {
			mediaplayer.release();
			mPlayer = null;
			is_playing = false;
			PLAY_STATE = PLAY_END;
			voice_round.setMainProgress(0);
			voice_round.setBackgroundResource(R.drawable.ic_play_btn);
		}
	};

	/**
	 * Attached to the record dialog; lifting the finger ends a recording started by the long-press
	 * listener, and returning false leaves the event unconsumed.
	 */
	View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:

				// RECODE_ED is set first so the ticker stops sampling the amplitude before the
				// recorder is stopped.
				if (RECODE_STATE == RECORD_ING) {
					RECODE_STATE = RECODE_ED;
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					try {
						recorder.stop();
						voiceValue = 0.0;
						// Under one second, that is fewer than five ticks, the clip is deleted and
						// the state returns to RECORD_NO; otherwise the temp file must exist
						// before the save-or-redo dialog appears.
						if (recodeTime < MIN_TIME) {
							ConfigUtil.showRecordWarnToast(context);
							deleteVoiceFile();
							RECODE_STATE = RECORD_NO;
						} else {
							File my_voice = new File(FileUtil.getTempDir() + "my/voice.amr");
							if (my_voice.exists()) {
								showDoubleDlg();
							} else {
								ConfigUtil.showToastCenter(context, "语音录制失败");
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
			return false;
		}
	};

	/**
	 * Runs on recordThread: every 200 ms it adds 0.2 s and, while still recording, samples the
	 * recorder amplitude for the meter dialog.
	 */
	private Runnable recordRunnable = new Runnable() {
		@Override
		public void run() {
			recodeTime = 0.0f;
			while (RECODE_STATE == RECORD_ING) {
				// At the 60 s limit, about 300 ticks, it posts message 0, which stops recording
				// the same way as lifting the finger; the loop ends once that handler sets
				// RECODE_ED.
				if (recodeTime >= MAX_TIME && MAX_TIME != 0) {
					imgHandle.sendEmptyMessage(0);
				} else {
					try {
						Thread.sleep(200);
						recodeTime += 0.2;
						if (RECODE_STATE == RECORD_ING) {
							voiceValue = recorder.getAmplitude();
							imgHandle.sendEmptyMessage(1);
						}

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}

		// Main-thread handler for the ticker: message 0 is the time-limit stop, and message 1
		// refreshes the meter image from voiceValue.
		Handler imgHandle = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Same stop sequence as ACTION_UP; the state check means only the first of the
					// two paths to run stops the recorder.
					if (RECODE_STATE == RECORD_ING) {
						RECODE_STATE = RECODE_ED;
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						try {
							recorder.stop();
							voiceValue = 0.0;
							if (recodeTime < MIN_TIME) {
								ConfigUtil.showRecordWarnToast(context);
								deleteVoiceFile();
								RECODE_STATE = RECORD_NO;
							} else {
								File my_voice = new File(FileUtil.getTempDir() + "my/voice.amr");
								if (my_voice.exists()) {
									showDoubleDlg();
								} else {
									ConfigUtil.showToastCenter(context, "语音录制失败");
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 1:
					ConfigUtil.setDialogImage(voiceValue, dialog_img);
					break;
				default:
					break;
				}

			}
		};
	};

	/**
	 * A long-press in the record dialog starts a recording unless one is already running: it
	 * removes the previous temp file, creates a recorder, shows the meter dialog, starts
	 * recording, then starts the ticker.
	 */
	View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {

			if (RECODE_STATE != RECORD_ING) {
				deleteVoiceFile();
				recorder = new AudioRecorder("voice");
				RECODE_STATE = RECORD_ING;
				showVoiceDialog();
				try {
					recorder.start();
				} catch (Exception e) {
					ConfigUtil.showToastCenter(context, "录音设备故障，建议重启");
					e.printStackTrace();
				}

				startRecordThread();
			}

			return false;
		}
	};

	/**
	 * Each thumbnail's tag holds its index in phos, so the viewer opens the full album at the
	 * tapped photo.
	 */
	View.OnClickListener album_pic_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			Bundle mBundle = new Bundle();
			mBundle.putParcelableArrayList("photos", mUserInfoModel.phos);
			mBundle.putInt("curPosition", position);
			ConfigUtil.goActivtiy(context, ScanPicActivity.class, mBundle);
		}
	};

	/**
	 * Each avatar's tag holds its index in visits; a tap opens a new profile screen in other-user
	 * mode for that visitor's uin.
	 */
	View.OnClickListener visit_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int p = (Integer) v.getTag();
			Bundle mBundle = new Bundle();
			mBundle.putBoolean("myself", false);
			mBundle.putInt("fuin", mUserInfoModel.visits.get(p).uin);
			ConfigUtil.goActivtiyNext(context, MyActivity.class, mBundle);
		}
	};

	/**
	 * Each recording and each playback gets a fresh thread, which ends when its state field
	 * changes.
	 */
	void startRecordThread() {
		recordThread = new Thread(recordRunnable);
		recordThread.start();
	}

	void startPlayThread() {
		playThread = new Thread(playRunnable);
		playThread.start();
	}

	/**
	 * Removes the temp recording, if present, at the path the upload later reads.
	 */
	void deleteVoiceFile() {
		File file = new File(FileUtil.getTempDir(), "my/voice.amr");
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 播放录音
	 * 
	 * @param url
	 */
	private void startPlaying(String url) {
		// The state and ticker start before the player is prepared, so progress counting begins at
		// this call.
		PLAY_STATE = PLAY_ING;
		startPlayThread();
		voice_round.setBackgroundResource(R.drawable.ic_pause_btn);
		mPlayer = new MediaPlayer();
		try {
			is_playing = true;
			mPlayer.setDataSource(url);
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			mPlayer.release();
			mPlayer = null;
			stopPlaying();
			return;
		}
		// The listener is set only after a successful start, and it releases the player itself.
		mPlayer.setOnCompletionListener(mOnCompletionListener);
	}

	/**
	 * Full-screen untitled meter dialog; dialog_img is the image the ticker updates from the
	 * amplitude.
	 */
	void showVoiceDialog() {
		dialog = new Dialog(this, R.style.DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.dlg_recording);
		dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);
		dialog.show();
	}

	/**
	 * Offers save or re-record after a valid recording; the sure_btn case in onClick dismisses
	 * this dialog and starts the upload.
	 */
	private void showDoubleDlg() {
		double_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, this);
		double_dlg.content_str = "是否保存录音？";
		double_dlg.btn_sure_txt = "保存";
		double_dlg.btn_cancel_txt = "重录";
		double_dlg.show();
	}

	private void stopPlayingIfPlaying() {
		if (is_playing)
			stopPlaying();
	}

	/**
	 * Frees the player, if any, and returns the flag, state and ring to idle; PLAY_END also ends
	 * the play ticker.
	 */
	private void stopPlaying() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		is_playing = false;
		if (myself) {
			ConfigUtil.isEmpty(user.mSoundInfoModel.url);
		}
		PLAY_STATE = PLAY_END;
		voice_round.setMainProgress(0);
		voice_round.setBackgroundResource(R.drawable.ic_play_btn);
	}

	// 录音******************************************************************************************************END
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen halts any voice playback.
		stopPlayingIfPlaying();
	}

	@Override
	public void onClick(View v) {
		// Base handling runs first, then the id switch.
		super.onClick(v);
		switch (v.getId()) {
		// Save chosen after recording: shows an upload progress dialog and starts the token fetch
		// for the temp file; later handlers in that chain dismiss the dialog.
		case R.id.sure_btn:
			record_dlg.dismiss();
			showProgressDlg(false, getString(R.string.dlg_upload_now));
			getQiniuToken(FileUtil.getTempDir() + "my/voice.amr");
			double_dlg.dismiss();
			break;
		case R.id.chat_btn:
			// Chatting with yourself is refused; otherwise the friend entry is stored locally
			// before ChatActivity opens with the same uin, name and avatars.
			if (fuin == user.uin) {
				ConfigUtil.showToastCenter(context, "不能和自己聊天");
				return;
			}
			Bundle mBundle = new Bundle();
			mBundle.putInt("uin", fuin);
			mBundle.putString("nick_name", userName);
			mBundle.putString("logo_url", mUserInfoModel.logo_url);
			mBundle.putString("s_logo_url", mUserInfoModel.s_logo_url);
			mBundle.putInt("genter", mUserInfoModel.genter);

			UserInfoModel friend = new UserInfoModel(fuin, mUserInfoModel.logo_url,
					mUserInfoModel.s_logo_url, userName, mUserInfoModel.genter);
			DatabaseHelper.setFriends(context, fuin, mgr_friend, friend);
			ConfigUtil.goActivtiyForResult(context, ChatActivity.class, mBundle);
			break;
		// The comment, faqi and apply rows open MyDatingActivity with type 2, 1 and 3
		// respectively, on the own profile only.
		case R.id.comment_view:
			if (myself) {
				mBundle = new Bundle();
				mBundle.putInt("type", 2);
				ConfigUtil.goActivtiy(context, MyDatingActivity.class, mBundle);
			}
			break;
		// Blacklisting passes type 0 to report_addBlacklist, which selects the blacklist api for
		// that value.
		case R.id.black_name_btn:
			if (fuin == user.uin) {
				ConfigUtil.showToastCenter(context, "不能将自己加入黑名单");
				break;
			}
			dlg_more.dismiss();
			showProgressDlg();
			report_addBlacklist(fuin, 0);
			break;
		// Reporting first shows a reason dialog; each reason button below maps to a report type
		// from 1 to 4.
		case R.id.report_btn:
			if (fuin == user.uin) {
				ConfigUtil.showToastCenter(context, "不能举报自己");
				break;
			}
			dlg_more.dismiss();
			dlg_report = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_REPORT, this);
			dlg_report.show();
			break;
		// From the own-voice options dialog: toggles playback of the stored sound url, then closes
		// the dialog.
		case R.id.play_voice_btn:
			voice_round.setBackgroundResource(R.drawable.ic_pause_btn);
			if (is_playing)
				stopPlaying();
			else
				startPlaying(mUserInfoModel.mSoundInfoModel.url);
			my_voice_option_dlg.dismiss();
			break;
		// Opens the record dialog with the long-press and touch listeners that drive recording.
		case R.id.record_btn:
			record_dlg = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_RECORD);
			record_dlg.width_x = 1;
			record_dlg.mOnLongClickListener = mOnLongClickListener;
			record_dlg.mOnTouchListener = mOnTouchListener;
			record_dlg.show();
			my_voice_option_dlg.dismiss();
			break;
		// Deletes only the local temp file; the sound stored on the profile is not changed here.
		case R.id.del_voice_btn:
			deleteVoiceFile();
			my_voice_option_dlg.dismiss();
			break;
		// Report reasons map to types: advertisement 1, harass 2, eroticism 3, false information
		// 4; each is sent through report_addBlacklist to the report api.
		case R.id.advertisement_btn:
			dlg_report.dismiss();
			showProgressDlg();
			report_addBlacklist(fuin, 1);
			break;
		case R.id.harass_btn:
			dlg_report.dismiss();
			showProgressDlg();
			report_addBlacklist(fuin, 2);
			break;
		case R.id.eroticism_btn:
			dlg_report.dismiss();
			showProgressDlg();
			report_addBlacklist(fuin, 3);
			break;
		case R.id.false_information_btn:
			dlg_report.dismiss();
			showProgressDlg();
			report_addBlacklist(fuin, 4);
			break;

		// Only the own cover can be changed; the result comes back to onActivityResult.
		case R.id.topic_img:
			if (myself)
				ConfigUtil.goActivtiyForResult(context, TopicActivity.class, null, update_topic_request_code);
			break;
		case R.id.left_txt:
			ConfigUtil.goActivtiy(context, SettingsActivity.class, null);
			break;
		// On the own profile this opens info editing; for another user it opens the more dialog
		// that holds the blacklist and report buttons.
		case R.id.right_txt:
			if (myself) {
				ConfigUtil.goActivtiy(context, EditInfoActivity.class, null);
			} else {
				dlg_more = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_MORE, this);
				dlg_more.show();
			}
			break;
		case R.id.latest_view:
			if (!myself) {
				mBundle = new Bundle();
				mBundle.putInt("fuin", fuin);
				ConfigUtil.goActivtiy(context, DatingDetailActivity.class, mBundle);
			}
			break;
		case R.id.my_ml_view:
			if (myself) {
				ConfigUtil.goActivtiy(context, MyMlActivity.class, null);
			}
			break;
		case R.id.get_ml_view:
			if (myself) {
				ConfigUtil.goActivtiy(context, AboutGetcoinActivity.class, null);
			}
			break;
		case R.id.faqi_view:
			if (myself) {
				mBundle = new Bundle();
				mBundle.putInt("type", 1);
				ConfigUtil.goActivtiy(context, MyDatingActivity.class, mBundle);
			}
			break;
		case R.id.apply_view:
			if (myself) {
				mBundle = new Bundle();
				mBundle.putInt("type", 3);
				ConfigUtil.goActivtiy(context, MyDatingActivity.class, mBundle);
			}
			break;
		case R.id.black_view:
			if (myself) {
				ConfigUtil.goActivtiy(context, BlackListActivity.class, null);
			}
			break;
		// Ring tap: ignored before the profile loads. With a sound it stops playback if playing,
		// otherwise it opens the options dialog on your own profile or plays directly on
		// another's. Without a sound, only your own profile offers recording.
		case R.id.voice_round:
			if (mUserInfoModel == null)// 资料还没有加载
				break;
			if (!ConfigUtil.isEmpty(mUserInfoModel.mSoundInfoModel.url)) {
				if (is_playing) {
					stopPlaying();
					return;
				}
				if (myself) {
					my_voice_option_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_MY_VOICE_OPTION, this);
					my_voice_option_dlg.show();
				} else {
					if (is_playing)
						stopPlaying();
					else
						startPlaying(mUserInfoModel.mSoundInfoModel.url);
				}
			} else {
				if (myself) {
					record_dlg = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_RECORD);
					record_dlg.width_x = 1;
					record_dlg.mOnLongClickListener = mOnLongClickListener;
					record_dlg.mOnTouchListener = mOnTouchListener;
					record_dlg.show();
				}
			}
			break;
		default:
			break;

		}
	}

	@Override
	public void onTurn() {
		// Pull-to-refresh reloads the profile; the response handler hides the small spinner again.
		getMyself();
		pro.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		// Closes the theme database and unregisters the receiver; a failure to unregister is
		// ignored so teardown continues.
		super.onDestroy();
		if (mgr_theme != null)
			mgr_theme.closeDB();
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {

		}
	}

	/**
	 * Fetches your own profile or another user's home page and fills both headers from the
	 * response; the request code and api name follow myself, and only the other-user request
	 * carries fuin in its JSON data.
	 */
	private void getMyself() {
		int request_code;
		Map map = new HashMap();
		if (myself) {
			request_code = BaseHandlerUI.UserInfoService_getMyself_code;
		} else {
			request_code = BaseHandlerUI.UserInfoService_userHome_code;
			map.put("fuin", fuin);
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		if (myself)
			params.add(new BasicNameValuePair("data", ""));
		else
			params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		if (myself)
			params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
		else
			params.add(new BasicNameValuePair("api", "api.UserInfoService.userHome"));
		params.add(new BasicNameValuePair("sign", sign));

		// Runs when the task posts its result; what 1 carries the parsed model, and both spinners
		// are cleared first so they close even on a null result.
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					pro.setVisibility(View.INVISIBLE);
					dismissProgressDlg();
					if (msg.obj == null)
						break;
					try {
						GetMyselfModel entity = (GetMyselfModel) msg.obj;
						// retcode 0 fills the screen, 9999 sends the user to log in, and any other
						// code shows the server message.
						if (entity.retcode == 0) {
							mUserInfoModel = entity.mUserInfoModel;
							// Own profile: the fresh data is saved as the local user record and
							// the coin balance is shown.
							if (myself) {
								LoginActivity.saveMyself(context, entity.mUserInfoModel.uin, mgr_user,
										entity.mUserInfoModel);
								coins_txt.setText(entity.mUserInfoModel.coins + "");
							} else {
								title_txt.setText(mUserInfoModel.nick_name);
								try {
									ThemeModel theme = mgr_theme.queryThemeById(entity.mUserInfoModel.theme);
									if (theme != null) {
										// The url kept in the tag avoids reloading the same cover
										// on later refreshes; a theme id missing from the local
										// table triggers getThemeList, which stores the themes and
										// then shows this one.
										if (topic_img.getTag() == null
												|| !((String) topic_img.getTag()).equals(theme.theme_url)) {
											mImageLoader.displayImage(theme.theme_url, topic_img, options_quadrate,
													new ImageLoadingListener() {
														@Override
														public void onLoadingStarted(String imageUri, View view) {

														}

														@Override
														public void onLoadingFailed(String imageUri, View view,
																FailReason failReason) {

														}

														@Override
														public void onLoadingComplete(String imageUri, View view,
																Bitmap loadedImage) {
															// Hands the cover to the list again once its bitmap
															// has loaded, so the parallax effect uses the new
															// image.
															mListView.setParallaxImageView(topic_img);
														}

														@Override
														public void onLoadingCancelled(String imageUri, View view) {

														}
													});
											topic_img.setTag(theme.theme_url);
										}
									} else {
										getThemeList(entity.mUserInfoModel.theme);
									}

								} catch (Exception e) {
								}

							}

							// The ring is shown only for a non-empty sound url; all_progress adds
							// one second of slack, so a 5 s clip gives 6000 ms.
							if (entity.mUserInfoModel.mSoundInfoModel != null
									&& !ConfigUtil.isEmpty(entity.mUserInfoModel.mSoundInfoModel.url)) {
								voice_round.setVisibility(View.VISIBLE);
								all_progress = (entity.mUserInfoModel.mSoundInfoModel.time + 1) * 1000;
								voice_round.setMainProgress(0);
							}

							// Same tag check as the cover: the avatar is only reloaded when the
							// small logo url changes.
							if (avatar_img.getTag() == null
									|| !((String) avatar_img.getTag()).equals(entity.mUserInfoModel.s_logo_url)) {
								mImageLoader.displayImage(entity.mUserInfoModel.s_logo_url, avatar_img, options);
								avatar_img.setTag(entity.mUserInfoModel.s_logo_url);
							}
							nick_name_txt.setText(entity.mUserInfoModel.nick_name);

							// vip_type 10 shows the quarter badge and 20 the member badge; any
							// other value hides both and the expiry text, and remaining days
							// appear only on your own profile.
							if (entity.mUserInfoModel.vip_type == 10
									|| entity.mUserInfoModel.vip_type == 20) {
								if (entity.mUserInfoModel.vip_type == 10) {
									quarter_member_img.setVisibility(View.VISIBLE);
									member_img.setVisibility(View.GONE);
								} else if (entity.mUserInfoModel.vip_type == 20) {
									member_img.setVisibility(View.VISIBLE);
									quarter_member_img.setVisibility(View.GONE);
								}
								if (myself) {
									vip_e_time_txt.setText("剩余"
											+ ConfigUtil.getBetweenDays(entity.mUserInfoModel.vip_e_time
													* 1000L) + "天");
									vip_e_time_txt.setVisibility(View.VISIBLE);
								} else
									vip_e_time_txt.setVisibility(View.GONE);

							} else {
								quarter_member_img.setVisibility(View.GONE);
								member_img.setVisibility(View.GONE);
								vip_e_time_txt.setVisibility(View.GONE);
							}

							if (entity.mUserInfoModel.is_auth_offline == 1) {
								real_auth_img.setVisibility(View.VISIBLE);
							} else {
								real_auth_img.setVisibility(View.GONE);
							}

							if (entity.mUserInfoModel.is_sys_user == 1) {
								activity_img.setVisibility(View.VISIBLE);
							} else {
								activity_img.setVisibility(View.GONE);
							}

							userName = entity.mUserInfoModel.nick_name;
							age_txt.setText(entity.mUserInfoModel.age + "");
							// genter 1 gets the ic_mail icon, and any other value gets ic_femail.
							if (entity.mUserInfoModel.genter == 1)
								age_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
										.getDrawable(R.drawable.ic_mail), null, null, null);
							else
								age_txt.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
										.getDrawable(R.drawable.ic_femail), null, null, null);

							// The info heading hides only when all five fields are empty or zero.
							if (ConfigUtil.isEmpty(entity.mUserInfoModel.signature)
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.work_area)
									&& entity.mUserInfoModel.job == 0
									&& entity.mUserInfoModel.income == 0
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.freq_place))
								findViewById(R.id.info_title_txt).setVisibility(View.GONE);
							else
								findViewById(R.id.info_title_txt).setVisibility(View.VISIBLE);

							if (ConfigUtil.isEmpty(entity.mUserInfoModel.signature)) {
								signature_view.setVisibility(View.GONE);
							} else {
								signature_view.setVisibility(View.VISIBLE);
								signature_txt.setText(entity.mUserInfoModel.signature);
							}
							if (ConfigUtil.isEmpty(entity.mUserInfoModel.work_area)) {
								work_area_view.setVisibility(View.GONE);
							} else {
								work_area_view.setVisibility(View.VISIBLE);
								work_area_txt.setText(JsonUtils.getCityNameFormLoc(
										FileUtil.readFromAsset(context, "data.txt"),
										entity.mUserInfoModel.work_area));
							}
							if (entity.mUserInfoModel.job > 0) {
								job_view.setVisibility(View.VISIBLE);
								// job and income are 1-based indexes into string arrays, so job 3
								// shows job_array[2]; a value of 0 hides the row.
								job_txt.setText(getResources().getStringArray(R.array.job_array)[entity.mUserInfoModel.job - 1]);
							} else
								job_view.setVisibility(View.GONE);

							if (entity.mUserInfoModel.income > 0) {
								income_view.setVisibility(View.VISIBLE);
								income_txt.setText(getResources().getStringArray(R.array.income_array)[entity.mUserInfoModel.income - 1]);
							} else
								income_view.setVisibility(View.GONE);

							if (ConfigUtil.isEmpty(entity.mUserInfoModel.freq_place)) {
								freq_place_view.setVisibility(View.GONE);
							} else {
								freq_place_txt.setText(entity.mUserInfoModel.freq_place);
								freq_place_view.setVisibility(View.VISIBLE);
							}
							// Only the first label is shown.
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.labels)) {
								label_view.setVisibility(View.VISIBLE);
								label_txt.setText(entity.mUserInfoModel.labels.get(0));
							} else
								label_view.setVisibility(View.GONE);

							constellat_txt.setText(entity.mUserInfoModel.constellat);
							time_txt.setText(ConfigUtil.formatDateTime(entity.mUserInfoModel.update_time));

							// 我的兴趣
							WordWrapView music_group = (WordWrapView) findViewById(R.id.music_group);
							// Each interest group is cleared before it is refilled so a refresh
							// from pull or broadcast does not duplicate chips; an empty list hides
							// that group's section.
							music_group.removeAllViews();
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.musics)) {
								for (int i = 0; i < entity.mUserInfoModel.mInterestModel.musics.size(); i++) {
									TextView music_txt = new TextView(context);
									music_txt.setBackgroundResource(R.drawable.music_label_bg);
									music_txt.setTextColor(getResources().getColor(R.color.white));
									music_txt.setTextSize(12.0f);
									music_txt.setText(entity.mUserInfoModel.mInterestModel.musics.get(i));
									music_txt.setLayoutParams(new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									music_group.addView(music_txt);
								}
								findViewById(R.id.music_view).setVisibility(View.VISIBLE);
							} else
								findViewById(R.id.music_view).setVisibility(View.GONE);

							WordWrapView sport_group = (WordWrapView) findViewById(R.id.sport_group);
							sport_group.removeAllViews();
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.sports)) {
								for (int i = 0; i < entity.mUserInfoModel.mInterestModel.sports.size(); i++) {
									TextView sport_txt = new TextView(context);
									sport_txt.setBackgroundResource(R.drawable.sport_label_bg);
									sport_txt.setTextColor(getResources().getColor(R.color.white));
									sport_txt.setTextSize(12.0f);
									sport_txt.setText(entity.mUserInfoModel.mInterestModel.sports.get(i));
									sport_txt.setLayoutParams(new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									sport_group.addView(sport_txt);
								}
								findViewById(R.id.sport_view).setVisibility(View.VISIBLE);
							} else
								findViewById(R.id.sport_view).setVisibility(View.GONE);

							WordWrapView book_group = (WordWrapView) findViewById(R.id.book_group);
							book_group.removeAllViews();
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.cartoons)) {
								for (int i = 0; i < entity.mUserInfoModel.mInterestModel.cartoons.size(); i++) {
									TextView book_txt = new TextView(context);
									book_txt.setBackgroundResource(R.drawable.book_label_bg);
									book_txt.setTextColor(getResources().getColor(R.color.white));
									book_txt.setTextSize(12.0f);
									book_txt.setText(entity.mUserInfoModel.mInterestModel.cartoons.get(i));
									book_txt.setLayoutParams(new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									book_group.addView(book_txt);
								}
								findViewById(R.id.book_view).setVisibility(View.VISIBLE);
							} else
								findViewById(R.id.book_view).setVisibility(View.GONE);

							WordWrapView food_group = (WordWrapView) findViewById(R.id.food_group);
							food_group.removeAllViews();
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.foods)) {
								for (int i = 0; i < entity.mUserInfoModel.mInterestModel.foods.size(); i++) {
									TextView food_txt = new TextView(context);
									food_txt.setBackgroundResource(R.drawable.food_label_bg);
									food_txt.setTextColor(getResources().getColor(R.color.white));
									food_txt.setTextSize(12.0f);
									food_txt.setText(entity.mUserInfoModel.mInterestModel.foods.get(i));
									food_txt.setLayoutParams(new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									food_group.addView(food_txt);
								}
								findViewById(R.id.food_view).setVisibility(View.VISIBLE);
							} else
								findViewById(R.id.food_view).setVisibility(View.GONE);

							WordWrapView travel_group = (WordWrapView) findViewById(R.id.travel_group);
							travel_group.removeAllViews();
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.travels)) {
								for (int i = 0; i < entity.mUserInfoModel.mInterestModel.travels.size(); i++) {
									TextView travel_txt = new TextView(context);
									travel_txt.setBackgroundResource(R.drawable.travel_label_bg);
									travel_txt.setTextColor(getResources().getColor(R.color.white));
									travel_txt.setTextSize(12.0f);
									travel_txt.setText(entity.mUserInfoModel.mInterestModel.travels.get(i));
									travel_txt.setLayoutParams(new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									travel_group.addView(travel_txt);
								}
								findViewById(R.id.travel_view).setVisibility(View.VISIBLE);
							} else
								findViewById(R.id.travel_view).setVisibility(View.GONE);

							WordWrapView movie_group = (WordWrapView) findViewById(R.id.movie_group);
							movie_group.removeAllViews();
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.movies)) {
								for (int i = 0; i < entity.mUserInfoModel.mInterestModel.movies.size(); i++) {
									TextView movie_txt = new TextView(context);
									movie_txt.setBackgroundResource(R.drawable.movie_label_bg);
									movie_txt.setTextColor(getResources().getColor(R.color.white));
									movie_txt.setTextSize(12.0f);
									movie_txt.setText(entity.mUserInfoModel.mInterestModel.movies.get(i));
									movie_txt.setLayoutParams(new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
									movie_group.addView(movie_txt);
								}
								findViewById(R.id.movie_view).setVisibility(View.VISIBLE);
							} else
								findViewById(R.id.movie_view).setVisibility(View.GONE);

							// The interests heading hides only when all six lists are empty.
							if (ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.musics)
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.sports)
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.cartoons)
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.foods)
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.travels)
									&& ConfigUtil.isEmpty(entity.mUserInfoModel.mInterestModel.movies))
								findViewById(R.id.interest_title_txt).setVisibility(View.GONE);
							else
								findViewById(R.id.interest_title_txt).setVisibility(View.VISIBLE);

							// 添加相册
							pic_container_01.removeAllViews();
							pic_container_02.removeAllViews();
							// With more than four photos, the first four fill row one and all
							// remaining photos go to row two, so 6 photos give 4 + 2; four or
							// fewer fill row one only. Tags keep each photo's index.
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.phos)) {
								findViewById(R.id.parent_pic).setVisibility(View.VISIBLE);
								if (entity.mUserInfoModel.phos.size() > 4) {
									for (int i = 0; i < 4; i++) {
										ImageView icon = new ImageView(context);
										mImageLoader.displayImage(entity.mUserInfoModel.phos.get(i).s_photo_url,
												icon, options_album);
										icon.setPadding(5, 2, 5, 0);
										icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
										icon.setLayoutParams(new ViewGroup.LayoutParams(img_size, img_size - 10));
										icon.setTag(i);
										icon.setOnClickListener(album_pic_click);
										pic_container_01.addView(icon);
									}
									for (int i = 4; i < entity.mUserInfoModel.phos.size(); i++) {
										ImageView icon = new ImageView(context);
										mImageLoader.displayImage(entity.mUserInfoModel.phos.get(i).s_photo_url,
												icon, options_album);
										icon.setPadding(5, 2, 5, 0);
										icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
										icon.setLayoutParams(new ViewGroup.LayoutParams(img_size, img_size - 10));
										icon.setTag(i);
										icon.setOnClickListener(album_pic_click);
										pic_container_02.addView(icon);
									}
								} else {
									for (int i = 0; i < entity.mUserInfoModel.phos.size(); i++) {
										ImageView icon = new ImageView(context);
										mImageLoader.displayImage(entity.mUserInfoModel.phos.get(i).s_photo_url,
												icon, options_album);
										icon.setPadding(5, 2, 5, 0);
										icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
										icon.setLayoutParams(new ViewGroup.LayoutParams(img_size, img_size - 10));
										icon.setTag(i);
										icon.setOnClickListener(album_pic_click);
										pic_container_01.addView(icon);
									}
								}
							} else {
								findViewById(R.id.parent_pic).setVisibility(View.GONE);
							}

							// 访客头像
							visits_container_01.removeAllViews();
							visits_container_02.removeAllViews();
							// With more than five visitors, five go in row one and indexes 5 to 9
							// in row two, so at most ten show: 12 visitors show 10, and 7 show 5 +
							// 2.
							if (!ConfigUtil.isEmpty(entity.mUserInfoModel.visits)) {
								visit_view.setVisibility(View.VISIBLE);
								if (entity.mUserInfoModel.visits.size() > 5) {
									for (int i = 0; i < 5; i++) {
										ImageView icon = new ImageView(context);
										mImageLoader
												.displayImage(entity.mUserInfoModel.visits.get(i).s_logo_url, icon,
														options);
										icon.setPadding(5, 3, 5, 0);
										icon.setLayoutParams(new ViewGroup.LayoutParams(visit_img_size,
												visit_img_size - 7));
										icon.setTag(i);
										icon.setOnClickListener(visit_click);
										visits_container_01.addView(icon);
									}
									// Caps the second row at index 9 when there are ten or more
									// visitors.
									int max_num = 10;
									if (entity.mUserInfoModel.visits.size() < 10)
										max_num = entity.mUserInfoModel.visits.size();

									for (int i = 5; i < max_num; i++) {
										ImageView icon = new ImageView(context);
										mImageLoader
												.displayImage(entity.mUserInfoModel.visits.get(i).s_logo_url, icon,
														options);
										icon.setPadding(5, 3, 5, 0);
										icon.setTag(i);
										icon.setOnClickListener(visit_click);
										icon.setLayoutParams(new ViewGroup.LayoutParams(visit_img_size,
												visit_img_size - 7));
										visits_container_02.addView(icon);
									}
								} else {
									for (int i = 0; i < entity.mUserInfoModel.visits.size(); i++) {
										ImageView icon = new ImageView(context);
										mImageLoader
												.displayImage(entity.mUserInfoModel.visits.get(i).s_logo_url, icon,
														options);
										icon.setPadding(5, 3, 5, 0);
										icon.setTag(i);
										icon.setOnClickListener(visit_click);
										icon.setLayoutParams(new ViewGroup.LayoutParams(visit_img_size,
												visit_img_size - 7));
										visits_container_01.addView(icon);
									}
								}
							} else {
								visit_view.setVisibility(View.GONE);

							}

							// The questions heading and list appear only when questions exist; a
							// new adapter is built for each load.
							if (ConfigUtil.isEmpty(entity.mUserInfoModel.questions)) {
								findViewById(R.id.questions_title_txt).setVisibility(View.GONE);
							} else {
								findViewById(R.id.questions_title_txt).setVisibility(View.VISIBLE);
								mFaqListAdapter = new FaqListAdapter(context, entity.mUserInfoModel.questions, null,
										null);
								question_list_view.setAdapter(mFaqListAdapter);
							}
							break;
						}
						// Shows the re-login text and opens LoginActivity for a result.
						if (9999 == entity.retcode) {
							ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
							ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
							break;
						}

						if (entity.msg != null) {
							ConfigUtil.showToastCenter(context, entity.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		}, params, request_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Sends a blacklist (type 0) or a report with reason 1 to 4 for the given uin; the same type
	 * chooses both the api and the success toast, and the caller's progress dialog closes on
	 * response.
	 */
	private void report_addBlacklist(int fuin, int type) {
		Map map = new HashMap();
		map.put("fuin", fuin);
		map.put("type", type);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		if (type == 0)
			params.add(new BasicNameValuePair("api", "api.UserBlackListService.addBlacklist"));
		else
			params.add(new BasicNameValuePair("api", "api.ReportService.report"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj == null)
						break;
					try {
						BaseModel entity = (BaseModel) msg.obj;
						if (entity.retcode == 0) {
							if (type == 0)
								ConfigUtil.showToastCenter(context, "已加入黑名单");
							else
								ConfigUtil.showToastCenter(context, "举报成功");
							break;
						}
						if (9999 == entity.retcode) {
							ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							break;
						}

						if (entity.msg != null) {
							ConfigUtil.showToastCenter(context, entity.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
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
	 * First step of the voice upload: fetches an upload token and, on success, hands the file path
	 * to doUpload; the progress dialog stays open in that case and closes on every other outcome.
	 */
	private void getQiniuToken(final String path) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", "api.UploadPicService.getQiniuToken"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:

					if (msg.obj == null)
						break;
					try {
						GetQiniuTokenModel entity = (GetQiniuTokenModel) msg.obj;
						if (entity.retcode == 0) {
							doUpload(path, entity.uptoken);
							break;
						}
						if (9999 == entity.retcode) {
							dismissProgressDlg();
							ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							break;
						}

						dismissProgressDlg();
						if (entity.msg != null) {
							ConfigUtil.showToastCenter(context, entity.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.UploadPicService_getQiniuToken_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Makes a second doUpload call do nothing while an upload is in flight; both callbacks reset
	 * it.
	 */
	private boolean uploading = false;

	private void doUpload(String path, String uptoken) {
		if (!uploading) {
			uploading = true;
			// No explicit key is set; the resulting url is built from the hash in the response.
			String key = IO.UNDEFINED_KEY;
			PutExtra extra = new PutExtra();
			extra.params = new HashMap<String, String>();
			extra.params.put("x:a", "测试中文信息");

			IO.putFile(uptoken, key, new File(path), extra, new JSONObjectRet() {
				@Override
				public void onProcess(long current, long total) {
				}

				@Override
				public void onSuccess(JSONObject resp) {
					uploading = false;
					// The clip length sent is recodeTime truncated, so 7.8 s becomes 7; setSound
					// then closes the progress dialog.
					String hash = resp.optString("hash", "");
					String voice_url = "http://media.example/" + hash;
					int voice_time = (int) recodeTime;
					setSound(voice_time, voice_url);
				}

				// Clearing the flag lets saving be retried, and the dialog closes.
				@Override
				public void onFailure(Exception ex) {
					uploading = false;
					ConfigUtil.showToastCenter(context, "错误: " + ex.getMessage());
					dismissProgressDlg();
				}
			});
		}
	}

	/**
	 * Saves the uploaded sound on the server; on success it copies time and url into both the
	 * shown profile and the signed-in user, resets the ring and progress length, and writes the
	 * profile to the user table.
	 */
	private void setSound(final int time, final String url) {
		Map map = new HashMap();
		map.put("time", time);
		map.put("url", url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", "api.UserInfoService.setSound"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Dismissed before the switch, so the dialog from the save step closes for every
				// message.
				dismissProgressDlg();
				switch (msg.what) {
				case 1:

					if (msg.obj == null)
						break;
					try {
						BaseModel entity = (BaseModel) msg.obj;
						if (entity.retcode == 0) {
							mUserInfoModel.mSoundInfoModel.time = time;
							mUserInfoModel.mSoundInfoModel.url = url;

							user.mSoundInfoModel.url = url;
							user.mSoundInfoModel.time = time;
							// Same one-second slack as on load: a 7 s clip gives 8000 ms.
							all_progress = (user.mSoundInfoModel.time + 1) * 1000;
							voice_round.setMainProgress(0);
							mgr_user.updateUser(mUserInfoModel.uin, mUserInfoModel);
							voice_round.setBackgroundResource(R.drawable.ic_play_btn);
							ConfigUtil.showToastCenter(context, getString(R.string.dlg_upload_success));
						} else if (9999 == entity.retcode) {
							ConfigUtil.goActivtiy(context, LoginActivity.class, null);

						} else {
							ConfigUtil.showToastCenter(context, entity.msg);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.base_request_code);
		mController.execute(mUIAsnTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from TopicActivity reloads the cover, using the theme id now
		// saved in preferences.
		if (RESULT_OK == resultCode && requestCode == update_topic_request_code) {
			ThemeModel theme = mgr_theme.queryThemeById(SharedPreferencesUtil.getTopicStyle(context));
			if (theme != null)
				mImageLoader.displayImage(theme.theme_url, topic_img, options_quadrate);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On your own profile the back key returns false without calling super, so this handler
		// does not close the screen; otherwise default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && myself)
			return false;

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reloads the profile whenever the change_info broadcast registered in onCreate arrives.
	 */
	private class InfoChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.veltevan.DatingTreasure.change_info")) {
				getMyself();
			}
		}
	}

	/**
	 * Fetches the full theme list; a non-empty result replaces all stored themes, then the
	 * requested id is looked up and its cover shown, while an empty list leaves the table as it
	 * was.
	 */
	private void getThemeList(final int id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", null));

		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", "api.UserInfoService.getThemeList"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (msg.obj == null)
						break;
					try {
						GetThemeListModel entity = (GetThemeListModel) msg.obj;
						if (entity.retcode == 0) {
							if (!ConfigUtil.isEmpty(entity.theme_list)) {
								mgr_theme.deleteAll();
								for (ThemeModel theme : entity.theme_list) {
									mgr_theme.add(theme);
								}
								ThemeModel theme = mgr_theme.queryThemeById(id);
								if (theme != null) {
									mImageLoader.displayImage(theme.theme_url, topic_img, options_quadrate);
								}
							}
							break;
						}
						if (9999 == entity.retcode) {
							ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							break;
						}

						if (entity.msg != null) {
							ConfigUtil.showToastCenter(context, entity.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		}, params, BaseHandlerUI.UserInfoService_getThemeList_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Adapter for num image cells, each showing the launcher icon; item and id are both the
	 * position.
	 */
	private class GridAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private int num;

		public GridAdapter(int num) {
			this.num = num;
		}

		@Override
		public int getCount() {
			return num;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused as it is; only its listener, tag and image are reset.
			mInflater = LayoutInflater.from(context);
			ImageView img;
			if (convertView == null) {
				img = (ImageView) mInflater.inflate(R.layout.item_img_my_viewpager, null);
				convertView = img;

			} else {
				img = (ImageView) convertView;

			}

			img.setOnClickListener(click);
			img.setTag(position);

			img.setImageResource(R.drawable.ic_launcher);
			return convertView;
		}

		/**
		 * Opens another profile screen in other-user mode; no fuin is added to the bundle.
		 */
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int p = (Integer) v.getTag();

				Bundle mBundle = new Bundle();
				mBundle.putBoolean("myself", false);
				ConfigUtil.goActivtiyNext(context, MyActivity.class, mBundle);
			}
		};

	}
}
