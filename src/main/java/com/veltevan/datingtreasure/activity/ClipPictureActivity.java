/*
 * Shows the image named by the "img_path" extra in a ClipImageView so the user can pick a region.
 * Confirming writes the clipped bitmap as a JPEG in the temp directory and returns its path to the
 * caller under "path" with RESULT_OK. Cancelling just finishes, with no result set. A separate
 * routine sends a list of file paths through a UIAsnTask, and uploadFile_handler handles the
 * reply.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.UploadFileModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.ClipImageView;
import com.veltevan.datingtreasure.widget.ClipView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClipPictureActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
	
	private static final String TAG = "11";
	private String img_path;
	private List<String> paths = new ArrayList<String>();
	
	ClipImageView cropImageView;
	ClipView clipview;
	
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;

	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initParams(R.layout.activity_cropper,R.string.title_set_avatar);

		// Without extras, img_path stays null.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			img_path = b.getString("img_path");
		}
		
		cropImageView = (ClipImageView) findViewById(R.id.pic);
		// The whole file is decoded at its stored size on the UI thread, with no sampling.
		cropImageView.setImageBitmap(BitmapFactory.decodeFile(img_path));

		Button btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);
		Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override  
	public void onClick(View v) {
		// The base class handles the click first; only the two button ids are handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_sure:
   
			Bitmap bitmap = cropImageView.clip();

			String path;
			try {
				// JPEG quality is 100, and the millisecond timestamp in the name keeps successive
				// clips from overwriting each other. saveFile's returned path is what the caller
				// receives.
				path = FileUtil.saveFile(bitmap,FileUtil.getTempDir(), "album_pic_temp" + System.currentTimeMillis()+ ".jpg", 100);

				Intent i = new Intent();
				Bundle b = new Bundle();
				b.putString("path", path);
				i.putExtras(b);

				// A result is set only after a successful save, so a failed write leaves the
				// caller with no path.
				setResult(RESULT_OK, i);

				finish();
			} catch (IOException e) {
				// The message says the SD card is out of space. The activity stays open, so the
				// user can press confirm again.
				ConfigUtil.showToastCenter(context, "SD卡内存不足");
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}
		
	/**
	 * Builds the shared base params, an empty "data" field, the "api" target and "sign", then
	 * gives the paths to the task. The reply comes back on uploadFile_handler under
	 * uploadFile_code.
	 */
	private void uploadFile(List<String> paths){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));
		
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "http://upload.example/uploadFile"));
		params.add(new BasicNameValuePair("sign", sign));
		
		UIAsnTask mUIAsnTask = new UIAsnTask(uploadFile_handler,
				BaseHandlerUI.uploadFile_code);
		mUIAsnTask.paths = paths;
		mController.execute(mUIAsnTask);
	}

	private Handler uploadFile_handler = new Handler() {
		public void handleMessage(Message msg) {
			// The progress dialog is dismissed first, whatever msg.what is.
			dismissProgressDlg();
			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					try {
						UploadFileModel entity = (UploadFileModel) msg.obj;
						if (entity.retcode == 0) {
							ConfigUtil.isEmpty(entity.upload_list);
						} else if (9999 == entity.retcode) {
							ConfigUtil.goActivtiy(context, LoginActivity.class,null);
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
		};
	};
}
