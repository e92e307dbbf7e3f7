/*
 * Collects an avatar during sign-up and then finishes registration with it. Tapping the avatar
 * opens a chooser. The album or camera result is compressed, cropped by ClipPictureActivity, kept
 * in local_photo_path and shown. The join button uploads that one file, takes the first returned
 * URL as logo_url, then registers either with account and password or, when third_type is nonzero,
 * with openid and access_token. A successful register stores the login and runs getRongyunToken,
 * then getMyself, which saves the profile and opens MainActivity with the coin value kept from the
 * register reply; each step runs only after the previous reply has retcode 0.
 */
package com.veltevan.datingtreasure.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.UploadFileModel;
import com.veltevan.datingtreasure.helper.BitmapUtil;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 设置图像
 */
public class SetImageActivity extends BaseActivity {

    /**
     * gender, type and third_type come from the launching intent. A third_type of 0 selects the
     * account-and-password registration and any other value selects the third-party one. coin is
     * filled from the register reply and passed on to MainActivity.
     */
    private int gender, type, third_type, coin;

    /**
     * Request codes given to startActivityForResult and ClipPictureActivity; onActivityResult
     * tells the three results apart by them.
     */
    private static final int FLAG_CHOOSE_IMG = 3020;
    private static final int FLAG_TAKE_PHOTO = 3021;
    private static final int FLAG_CROP = 3022;

    /**
     * Kept as a field so the album and camera cases can dismiss the dialog opened by the avatar
     * tap.
     */
    private CustomeDlg choose_img_dlg;
    /**
     * Fixed temp file that the camera writes into; every capture reuses the same name, so a new
     * photo overwrites the last one.
     */
    private File pic_file;

    /**
     * Sign-up values received as intent extras and forwarded unchanged to register or
     * registerThirdparty; logo_url is instead set from the upload reply.
     */
    private String invite_code, code, account, pwd, nick_name, localtion, birth_date, logo_url, openid, access_token;
    private ImageView avatar_img;// 头像选择
    private Button join_btn;
    private Button sure_btn;
    private ImageView upload_img;

    /**
     * Reused for each upload: cleared and filled with the single current photo path before
     * uploadFile.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Path of the image to upload. It holds the compressed copy while cropping runs and is
     * replaced by the cropped path when the crop returns RESULT_OK. If the crop is cancelled, the
     * uncropped compressed copy stays and is what join uploads.
     */
    private String local_photo_path;
    /**
     * Forwarded to ClipPictureActivity as the from_my extra; nothing in this class changes it from
     * false.
     */
    private boolean from_my = false;// 是否从我的个人中心过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras every field keeps its default (null or 0), so third_type is 0 and join
        // would take the account path with null values.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            gender = b.getInt("gender");
            type = b.getInt("type");
            code = b.getString("code");
            invite_code = b.getString("invite_code");
            account = b.getString("account");
            pwd = b.getString("pwd");
            nick_name = b.getString("nick_name");
            localtion = b.getString("localtion");
            birth_date = b.getString("birth_date");
            openid = b.getString("openid");
            access_token = b.getString("access_token");
            third_type = b.getInt("third_type");
        }
        initParams(R.layout.activity_set_img, R.string.title_set_img);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The file name is appended straight to the getTempDir() string, with no separator added
        // here.
        pic_file = new File(FileUtil.getTempDir() + "temp_pic.jpg");

        avatar_img = (ImageView) findViewById(R.id.avatar_img);
        join_btn = (Button) findViewById(R.id.join_btn);

        // Both views route to this activity's onClick below.
        avatar_img.setOnClickListener(this);
        join_btn.setOnClickListener(this);
    }

    @Override
    protected void initContent(int txt_id) {
        super.initContent(txt_id);
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 头像
            case R.id.avatar_img:
                // A new dialog is built on every avatar tap with this activity passed in. The
                // btn_album and btn_camara cases below close it through the choose_img_dlg field.
                choose_img_dlg = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_CHOOSE_PHOTO, this);
                choose_img_dlg.show();
                break;
            case R.id.btn_album:
                choose_img_dlg.dismiss();
                // ACTION_GET_CONTENT with an image MIME type lets the user pick any image; the
                // result returns to onActivityResult under FLAG_CHOOSE_IMG.
                Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumIntent, FLAG_CHOOSE_IMG);
            /* 打开相册 */
                break;
            case R.id.btn_camara:
                choose_img_dlg.dismiss();
                // When external storage is not mounted, the camera is not launched and no message
                // is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write the photo into pic_file, which is
                        // why the FLAG_TAKE_PHOTO branch reads pic_file rather than the returned
                        // intent.
                        Uri u = Uri.fromFile(pic_file);
                        intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                        startActivityForResult(intent, FLAG_TAKE_PHOTO);
                    } catch (ActivityNotFoundException e) {
                        ConfigUtil.showToastCenter(context, "没有可用的相机");
                    }
                }
                break;
            case R.id.join_btn:
                // Join is refused with a toast until an avatar path exists. Otherwise a progress
                // dialog is shown and the path is uploaded, and registration continues in
                // uploadFile_handler.
                if (!ConfigUtil.isEmpty(local_photo_path)) {
                    showProgressDlg();

                    if (ConfigUtil.isEmpty(local_photo_path)) {
                        if (third_type != 0) {
                            registerThirdparty(openid, access_token, third_type, nick_name, gender, localtion, birth_date, "", invite_code);
                        } else {
                            register(account, type, code, pwd, nick_name, gender, localtion, birth_date, "", invite_code);
                        }
                    } else {
                        // Clearing first keeps the list at exactly one entry. For example, after a
                        // failed join and a new crop, only the newest path is sent.
                        paths.clear();
                        paths.add(local_photo_path);
                        uploadFile(paths);
                    }
                } else {
                    ConfigUtil.showToastCenter(context, "请设置头像");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when resultCode is RESULT_OK; a cancelled pick, capture or crop leaves
     * local_photo_path and the shown avatar unchanged.
     */
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == FLAG_TAKE_PHOTO) {
				/* 取得相片 */
                String pic_name = pic_file.getAbsolutePath();
                // The captured file is compressed into the temp dir under the album_pic_temp name,
                // and that compressed copy, not pic_file, is what goes to cropping.
                local_photo_path = BitmapUtil.getCompressImagePath(pic_name, FileUtil.getTempDir(), "album_pic_temp");

                Bundle mBundle = new Bundle();
                mBundle.putString("img_path", local_photo_path);
                mBundle.putBoolean("from_my", from_my);
                // The cropped result comes back under FLAG_CROP with the cropped file path.
                ConfigUtil.goActivtiyForResult(context, ClipPictureActivity.class, mBundle, FLAG_CROP);
            } else if (requestCode == FLAG_CHOOSE_IMG) {
                Uri uri = data.getData();
                // URIs with an authority are resolved through the media DATA column to a file
                // path; a URI without one is used as a plain file path in the else branch.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    // 查询选择图片
                    Cursor cursor = getContentResolver().query(
                            uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null,
                            null,
                            null);
                    // 返回 没找到选择图片
                    if (null == cursor) {
                        // A null cursor means the provider gave no answer; the method returns and
                        // local_photo_path keeps its previous value.
                        Toast.makeText(context, R.string.dlg_pic_not_find, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 光标移动至开头 获取图片路径；没有这一行或没有路径列也是没找到
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        // The cursor is closed before this early return and after the path is
                        // read, so neither path leaves it open.
                        cursor.close();
                        Toast.makeText(context, R.string.dlg_pic_not_find, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String pic_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                    local_photo_path = BitmapUtil.getCompressImagePath(pic_path, FileUtil.getTempDir(), "album_pic_temp");
                } else {
                    local_photo_path = BitmapUtil.getCompressImagePath(uri.getPath(), FileUtil.getTempDir(), "album_pic_temp");
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("img_path", local_photo_path);
                mBundle.putBoolean("from_my", from_my);
                ConfigUtil.goActivtiyForResult(context, ClipPictureActivity.class, mBundle, FLAG_CROP);
            } else if (requestCode == FLAG_CROP) {
                // ClipPictureActivity returns the cropped file under the "path" extra, replacing
                // the compressed path that was sent to it.
                local_photo_path = data.getExtras().getString("path");
                mImageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(local_photo_path), avatar_img, options);
            }
        }
    }

    /**
     * 上传图片服务器
     */
    private void uploadFile(List<String> paths) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);

        // The upload payload travels through UIAsnTask.paths, so data is left empty.
        params.add(new BasicNameValuePair("data", ""));

        MD5 md5 = new MD5();
        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "http://upload.example/uploadFile"));
        params.add(new BasicNameValuePair("sign", sign));

        // The reply is delivered to uploadFile_handler, which continues with registration.
        UIAsnTask mUIAsnTask = new UIAsnTask(uploadFile_handler, BaseHandlerUI.uploadFile_code);
        mUIAsnTask.paths = paths;
        mController.execute(mUIAsnTask);
    }

    /**
     * Handles the upload reply on the main thread. The progress dialog is dismissed for every
     * message and shown again only if registration starts. Only what == 1 with a non-null object
     * is acted on.
     */
    private Handler uploadFile_handler = new Handler() {
        public void handleMessage(Message msg) {
            dismissProgressDlg();
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        try {
                            UploadFileModel entity = (UploadFileModel) msg
                                    .obj;
                            if (entity.retcode == 0) {
                                // If the server returns no upload entries, nothing more happens
                                // and the user stays here with the dialog closed.
                                if (!ConfigUtil.isEmpty(entity.upload_list)) {
                                    // Only the first URL is used, matching the single path that
                                    // was uploaded.
                                    logo_url = entity.upload_list.get(0).url;

                                    showProgressDlg();
                                    if (third_type != 0) {
                                        registerThirdparty(openid, access_token, third_type, nick_name, gender, localtion, birth_date, logo_url, invite_code);
                                    } else {
                                        register(account, type, code, pwd, nick_name, gender, localtion, birth_date, logo_url, invite_code);
                                    }

                                }
                            } else {
                                // retcode 9999 sends the user to LoginActivity; any other failure
                                // shows the server message if there is one.
                                if (9999 == entity.retcode) {
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    if (entity.msg != null)
                                        ConfigUtil.showToastCenter(context, entity.msg);
                                }
                            }
                        } catch (Exception e) {
                            // A reply of the wrong type or with a missing field is only printed;
                            // the user gets no message.
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    View.OnClickListener onClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_view:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取用户信息
     */
    private void getMyself() {
        // Last step of the chain, called from getRongyunToken_handler after the token is saved;
        // the progress dialog still up from the register reply is dismissed in its handler.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);

        params.add(new BasicNameValuePair("data", null));

        MD5 md5 = new MD5();
        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
        params.add(new BasicNameValuePair("sign", sign));

        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Dismissed for any what == 1 reply, whether it succeeds or not.
                        dismissProgressDlg();
                        if (msg.obj != null) {
                            try {
                                GetMyselfModel entity = (GetMyselfModel) msg
                                        .obj;

                                if (entity.retcode == 0) {
                                    // Saves the returned profile under its uin, then opens
                                    // MainActivity with the coin value kept from the register
                                    // reply, and finishes so back does not return to sign-up.
                                    LoginActivity.saveMyself(context, entity.mUserInfoModel.uin, mgr_user, entity.mUserInfoModel);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("coin", coin);
                                    ConfigUtil.goActivtiy(context, MainActivity.class, mBundle);
                                    finish();
                                } else {
                                    // On 9999 the user is told to log in again and LoginActivity
                                    // is opened for a result, while this screen stays open.
                                    if (9999 == entity.retcode) {
                                        ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
                                        ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
                                    } else {
                                        if (entity.msg != null)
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

            ;
        }, params, BaseHandlerUI.UserInfoService_getMyself_code);

        mController.execute(mUIAsnTask);
    }

    /**
     * account, type, nick_name, pwd and gender are always put into the data JSON; code, localtion,
     * birth_date, logo_url and invite_code are added only when non-empty.
     */
    private void register(String account, int type, String code, String pwd,
                          String nick_name, int gender, String localtion,
                          String birth_date, String logo_url, String invite_code) {
        MD5 md5 = new MD5();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", account);
        map.put("type", type);
        if (!ConfigUtil.isEmpty(code))
            map.put("code", code);
        map.put("nick_name", nick_name);
        // Only the MD5 hash of the password goes into the request; the plain pwd is later handed
        // to loginFinish.
        map.put("pwd", md5.getMD5ofStr(pwd));
        map.put("gender", gender);
        if (!ConfigUtil.isEmpty(localtion))
            map.put("localtion", localtion);
        if (!ConfigUtil.isEmpty(birth_date))
            map.put("birth_date", birth_date);
        if (!ConfigUtil.isEmpty(logo_url))
            map.put("logo_url", logo_url);
        if (!ConfigUtil.isEmpty(invite_code))
            map.put("invite_code", invite_code);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);

        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.register"));
        params.add(new BasicNameValuePair("sign", sign));

        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissProgressDlg();

                        if (msg.obj != null) {
                            try {
                                BaseModel entity = (BaseModel) msg
                                        .obj;

                                if (entity.retcode == 0) {
                                    // Kept for the MainActivity launch made from getMyself.
                                    coin = entity.coin;
                                    // Stores the account, password and session token from the
                                    // reply; the same token is then sent to getRongyunToken.
                                    LoginActivity.loginFinish(context, account, pwd, entity.token);
                                    // The dialog was just dismissed above, so it is shown again
                                    // for the token and profile requests that follow.
                                    showProgressDlg();
                                    getRongyunToken(entity.token);
                                } else {
                                    if (9999 == entity.retcode) {
                                        ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                    } else {
                                        if (entity.msg != null)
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

            ;
        }, params, BaseHandlerUI.UserInfoService_register_code);

        mController.execute(mUIAsnTask);
    }

    /**
     * Third-party variant: the parameter named type receives third_type, and openid and
     * access_token take the place of account, password and code. Optional fields follow the same
     * non-empty rule as register.
     */
    private void registerThirdparty(String openid, String access_token, int type, String nick_name,
                                    int gender, String localtion,
                                    String birth_date, String logo_url, String invite_code) {
        MD5 md5 = new MD5();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("openid", openid);
        map.put("access_token", access_token);
        map.put("type", type);
        map.put("nick_name", nick_name);
        map.put("gender", gender);
        if (!ConfigUtil.isEmpty(localtion))
            map.put("localtion", localtion);
        if (!ConfigUtil.isEmpty(birth_date))
            map.put("birth_date", birth_date);
        if (!ConfigUtil.isEmpty(logo_url))
            map.put("logo_url", logo_url);
        if (!ConfigUtil.isEmpty(invite_code))
            map.put("invite_code", invite_code);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);

        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.registerThirdparty"));
        params.add(new BasicNameValuePair("sign", sign));

        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissProgressDlg();

                        if (msg.obj != null) {
                            try {
                                BaseModel entity = (BaseModel) msg
                                        .obj;

                                if (entity.retcode == 0) {
                                    coin = entity.coin;
                                    // The login is stored with an empty account, and with the pwd
                                    // field, which this path never sends to the server.
                                    LoginActivity.loginFinish(context, "", pwd, entity.token);
                                    showProgressDlg();
                                    getRongyunToken(entity.token);
                                } else {
                                    if (9999 == entity.retcode) {
                                        ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                    } else {
                                        if (entity.msg != null)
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

            ;
        }, params, BaseHandlerUI.UserInfoService_registerThirdparty_code);

        mController.execute(mUIAsnTask);
    }

    /**
     * 获取融云Token
     */
    private void getRongyunToken(String token) {
        // The session token from the register reply is the only data field.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", token);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);

        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

        MD5 md5 = new MD5();
        String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.RongyunService.token"));
        params.add(new BasicNameValuePair("sign", sign));

        // The reply goes to getRongyunToken_handler, which either continues to getMyself or stops.
        UIAsnTask mUIAsnTask = new UIAsnTask(getRongyunToken_handler, params, BaseHandlerUI.RongyunService_token_code);

        mController.execute(mUIAsnTask);
    }

    /**
     * On retcode 0 it saves the returned token and calls getMyself while the progress dialog stays
     * up. On failure it dismisses the dialog and shows the server message. Unlike the other
     * handlers, it gives a 9999 code no special handling.
     */
    private Handler getRongyunToken_handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        try {
                            BaseModel entity = (BaseModel) msg
                                    .obj;
                            if (entity.retcode == 0) {
                                // entity.token here is the token from this reply, not the session
                                // token that was sent in the request.
                                SharedPreferencesUtil.saveRYToken(context, entity.token);
                                getMyself();
                            } else {
                                dismissProgressDlg();
                                if (entity.msg != null)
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
    };
}
