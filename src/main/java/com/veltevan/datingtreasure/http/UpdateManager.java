/*
 * Shows the upgrade prompt, downloads the new package and hands it to the system installer.
 * checkUpdate stores the mode and opens the notice dialog. Accepting opens a progress dialog and
 * submits a download task to the shared Controller pool. The task reports through a Handler on the
 * main looper, which moves the bar, installs on finish or shows a toast on failure. In forced
 * mode, declining, cancelling or a failed download closes the app.
 */
package com.veltevan.datingtreasure.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.DatingApp;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 版本更新：提示更新，下载安装包并交给系统安装。is_update 为 2 时强制更新，取消即退出应用
 */
public class UpdateManager {
	/** 强制更新 */
	private static final int FORCE_UPDATE = 2;

	/**
	 * Message codes posted from the download task to mHandler.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_FAIL = 3;

	private Context mContext;
	/** 安装包名（应用名） */
	private String mName;
	/** 下载地址 */
	private String mUrl;
	private String mSavePath;
	/**
	 * A percentage from 0 to 100, written by the download task and read when a DOWNLOAD message is
	 * handled.
	 */
	private int progress;
	/**
	 * Volatile because the cancel button sets it on the main thread while the download loop polls
	 * it on a pool thread.
	 */
	private volatile boolean cancelUpdate = false;
	private int is_update;

	private ProgressBar mProgress;
	private Dialog mDownloadDialog;

	/**
	 * Bound to the main looper, so the dialog and progress bar are touched only on the UI thread
	 * even though messages come from a pool thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				// mDownloadDialog exists here because showDownloadDialog creates it before it
				// starts the download.
				mDownloadDialog.dismiss();
				installApk();
				break;
			case DOWNLOAD_FAIL:
				mDownloadDialog.dismiss();
				ConfigUtil.showToastCenter(mContext,
						mContext.getString(R.string.soft_update_fail));
				if (is_update == FORCE_UPDATE) {
					exitApp();
				}
				break;
			}
		}
	};

	/** info: name（安装包名）、url（下载地址） */
	public UpdateManager(Context context, HashMap<String, String> info) {
		mContext = context;
		mName = info.get("name");
		mUrl = info.get("url");
	}

	/** 显示更新提示 */
	public void checkUpdate(int is_update) {
		this.is_update = is_update;
		showNoticeDialog();
	}

	private void showNoticeDialog() {
		boolean force = is_update == FORCE_UPDATE;
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(force ? R.string.soft_update_info_force
				: R.string.soft_update_info);
		builder.setPositiveButton(R.string.soft_update_updatebtn,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog();
					}
				});
		builder.setNegativeButton(force ? R.string.soft_update_exit
				: R.string.soft_update_later, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (is_update == FORCE_UPDATE) {
					exitApp();
				}
			}
		});
		// 强制更新时不能点外面或返回键跳过
		builder.setCancelable(!force);
		builder.create().show();
	}

	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_updating);
		View v = LayoutInflater.from(mContext).inflate(R.layout.dlg_softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);
		builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelUpdate = true;
				if (is_update == FORCE_UPDATE) {
					exitApp();
				}
			}
		});
		// Back and outside taps cannot dismiss this dialog, so the cancel button is the only way
		// out, and it always sets cancelUpdate.
		builder.setCancelable(false);
		mDownloadDialog = builder.create();
		mDownloadDialog.show();
		downloadApk();
	}

	private void downloadApk() {
		// Set before the task starts; installApk rebuilds the same file name from it.
		mSavePath = FileUtil.getTempDir();
		Controller.getInstance().execute(new DownloadApkThread());
	}

	/** 下载安装包到临时目录 */
	private class DownloadApkThread implements Runnable {
		@Override
		public void run() {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(mUrl).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(30000);
				conn.connect();
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
					return;
				}
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				File apkFile = new File(mSavePath, mName + ".apk");
				FileOutputStream fos = new FileOutputStream(apkFile);
				int count = 0;
				byte[] buf = new byte[4096];
				try {
					// A cancel only stops the loop and sends no message, so neither the install
					// nor the failure handling runs.
					while (!cancelUpdate) {
						int numread = is.read(buf);
						// read returns -1 at end of stream, which counts as a completed download.
						if (numread <= 0) {
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						fos.write(buf, 0, numread);
						count += numread;
						// Progress is reported only when the size is known; for example, 2048 of
						// 8192 bytes gives (2048/8192)*100 = 25. Without a Content-Length the bar
						// never moves.
						if (length > 0) {
							progress = (int) (((float) count / length) * 100);
							mHandler.sendEmptyMessage(DOWNLOAD);
						}
					}
				} finally {
					fos.close();
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception after the user cancelled is not reported as a failure.
				if (!cancelUpdate) {
					mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
				}
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}

	/** 交给系统安装器 */
	private void installApk() {
		File apkfile = new File(mSavePath, mName + ".apk");
		// A missing file makes the install step do nothing.
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start even when mContext is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}

	/** 退出应用：关闭所有记录的页面和当前页面 */
	private void exitApp() {
		DatingApp app = DatingApp.getInstance();
		if (app != null) {
			app.exit();
		}
		if (mContext instanceof Activity) {
			((Activity) mContext).finish();
		}
	}
}
