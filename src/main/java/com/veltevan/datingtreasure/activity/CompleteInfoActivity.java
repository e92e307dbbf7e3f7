/*
 * Collects the profile data a new user must still give (avatar, nickname, gender, birth date,
 * location and an optional invite code) and runs the server registration chain when the confirm
 * button is tapped. Extras from the launching screen choose account registration or third-party
 * registration by whether third_type is non-zero. Picked or captured images are compressed and
 * then cropped before their path is kept. Confirming runs checknickname, uploadFile, register or
 * registerThirdparty, getRongyunToken and getMyself, each started by the previous step's success
 * handler, under one progress dialog.
 */
package com.veltevan.datingtreasure.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.ChecknicknameModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.UploadFileModel;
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
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.veltevan.datingtreasure.widget.dlg.SelectBirthday;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description:完善信息
 */
public class CompleteInfoActivity extends BaseActivity implements BirthClick {
    /**
     * Clickable rows: the two gender toggles, the birth-date row and the location row; initWidget
     * wires each one to onClick.
     */
    private View mail_view, femail_view, birth_view, loc_txt_view;
    private TextView birth_txt, loc_txt;
    private View parent;
    private EditText nick_edit, invite_code_edit;
    private PopupWindow pop;
    /**
     * 1 when the male toggle is selected and 2 for the female toggle; it starts at 1, so a user
     * who never taps either toggle is sent as 1.
     */
    private int gender = 1;
    /**
     * Form state shared across the asynchronous steps. account, code and pwd come from the
     * launching extras. birth_date is set only by an accepted onBirthClick, and localtion by locDo
     * or the city picker. nick_name and invite_code are read when confirm is tapped, so later
     * handlers can reuse them.
     */
    private String account, code, pwd, birth_date, localtion, nick_name, invite_code, logo_url;
    /**
     * Used only for third-party registration; filled from the extras and passed unchanged to
     * registerThirdparty.
     */
    private String openid, access_token;
    /**
     * type goes into the account registration payload. third_type picks the path: 0, which is also
     * its value when there are no extras, means account registration. Any other value means
     * third-party registration, with third_type sent as its type.
     */
    private int type, third_type;

    /**
     * Request code for the city picker; onActivityResult reads city_name and localtion from its
     * reply.
     */
    private static final int REQUEST_LOC_CODE = 1999;


    /**
     * Fixed camera output file in the temp directory; every capture writes to the same name, so a
     * new photo replaces the previous one.
     */
    private File pic_file;
    /**
     * Request codes that onActivityResult tells apart: album pick, camera capture, and the crop
     * screen that both of the first two lead into.
     */
    private static final int FLAG_CHOOSE_IMG = 3020;
    private static final int FLAG_TAKE_PHOTO = 3021;
    private static final int FLAG_CROP = 3022;

    private ImageView avatar_img;
    /**
     * Photo-source dialog. It is created when the avatar is tapped and dismissed by the album and
     * camera buttons. Those buttons reach onClick because this activity is passed to the dialog as
     * its listener.
     */
    private CustomeDlg choose_img_dlg;
    private ImageView upload_img;
    /**
     * Path of the compressed, then cropped avatar; confirm will not go ahead while it is empty.
     */
    private String local_photo_path;
    /**
     * Reused list handed to the upload task; it is cleared before each upload so it holds exactly
     * one path.
     */
    private List<String> paths = new ArrayList<String>();

    /**
     * Coin value from the registration reply. It is kept until getMyself succeeds and then
     * forwarded to MainActivity as the "coin" extra.
     */
    private int coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initParams. If there are none, the string fields stay null and
        // both ints stay 0, which sends confirm down the account registration path.
        Bundle b = getIntent().getExtras();
        if (null != b) {
            account = b.getString("account");
            code = b.getString("code");
            pwd = b.getString("pwd");
            type = b.getInt("type");

            openid = b.getString("openid");
            access_token = b.getString("access_token");
            third_type = b.getInt("third_type");
        }
        initParams(R.layout.activity_complete_info, R.string.title_complete_info);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        nick_edit = (EditText) findViewById(R.id.nick_edit);
        invite_code_edit = (EditText) findViewById(R.id.invite_code_edit);

        mail_view = findViewById(R.id.mail_view);
        femail_view = findViewById(R.id.femail_view);
        mail_view.setOnClickListener(this);
        femail_view.setOnClickListener(this);
        birth_txt = (TextView) findViewById(R.id.birth_txt);
        loc_txt = (TextView) findViewById(R.id.loc_txt);
        birth_view = findViewById(R.id.birth_view);
        birth_view.setOnClickListener(this);
        loc_txt_view = findViewById(R.id.loc_txt_view);
        loc_txt_view.setOnClickListener(this);

        parent = findViewById(R.id.parent);
        // The base class's right-hand title text becomes the visible confirm button whose click
        // starts registration.
        right_txt.setText("确定");
        right_txt.setVisibility(View.VISIBLE);


        // The temp directory string is used as a prefix with no separator added here, so it must
        // already end with one for the file to sit inside that directory.
        pic_file = new File(new StringBuilder().append(FileUtil.getTempDir()).append("temp_pic.jpg").toString());
        avatar_img = (ImageView) findViewById(R.id.avatar_img);
        avatar_img.setOnClickListener(this);
    }

    @Override
    protected void initContent(int txt_id) {
        super.initContent(txt_id);
        // Location updates are requested only when ConfigUtil reports location enabled, using the
        // base class's request object with this activity as the listener. Otherwise the user must
        // pick a city through the location row.
        if (ConfigUtil.isLocationEnabled(context)) {
            TencentLocationManager.getInstance(context).requestLocationUpdates(request, this);
        }
    }

    @Override
    protected void locDo() {
        super.locDo();
        // Removes every "市" character from the city name, e.g. "深圳市" becomes "深圳", before the name
        // is looked up in the bundled data.txt asset.
        if (mCity.contains("市")) {
            mCity = mCity.replace("市", "");
        }
        // localtion holds the lookup result that registration sends, while the label shows the
        // stripped city name.
        localtion = JsonUtils.getLocationFormCityName(FileUtil.readFromAsset(context,
                "data.txt"), mCity);
        loc_txt.setText(String.valueOf(mCity));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.avatar_img:
                // Passing this as the listener means the dialog's btn_album and btn_camara clicks
                // arrive in this same switch.
                choose_img_dlg = new CustomeDlg(context, R.style.MyDialog, CustomeDlg.DLG_CHOOSE_PHOTO, this);
                choose_img_dlg.show();
                break;
            case R.id.mail_view:
                mail_view.setBackgroundResource(R.drawable.radio_mail_bg_s);
                femail_view.setBackgroundResource(R.drawable.radio_femail_bg_n);
                gender = 1;
                break;
            case R.id.femail_view:
                femail_view.setBackgroundResource(R.drawable.radio_femail_bg_s);
                mail_view.setBackgroundResource(R.drawable.radio_mail_bg_n);
                gender = 2;
                break;
            case R.id.birth_view:
                pop = new SelectBirthday(context, this);
                pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                ConfigUtil.hideKeyboard(context);
                break;
            case R.id.loc_txt_view:
                ConfigUtil.goActivtiyForResult(context, ChooseCityActivity.class, null, REQUEST_LOC_CODE);
                break;
            case R.id.btn_album:
                choose_img_dlg.dismiss();
                // On KitKat and later the document picker is used, and its URIs are resolved in
                // onActivityResult through HelpForApi19Over. Older versions use the media store
                // gallery.
                if (Config.mIsKitKat) {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(intent, FLAG_CHOOSE_IMG);
                } else {
                    Intent openAlbumIntent = new Intent(
                            Intent.ACTION_GET_CONTENT);
                    openAlbumIntent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(openAlbumIntent, FLAG_CHOOSE_IMG);
                }
                break;
            case R.id.btn_camara:
                choose_img_dlg.dismiss();
                // The camera is launched only when external storage is mounted; otherwise the tap
                // does nothing and no message is shown.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full image to pic_file rather than returning it in
                        // the result Intent, which is why onActivityResult reads pic_file for
                        // FLAG_TAKE_PHOTO.
                        Uri u = Uri.fromFile(pic_file);
                        intent.putExtra("orientation", 0);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                        startActivityForResult(intent, FLAG_TAKE_PHOTO);
                    } catch (ActivityNotFoundException e) {
                        ConfigUtil.showToastCenter(context, "没有可用的相机");
                    }
                }
                break;
            case R.id.right_txt:
                // Checks run in order: the avatar first, then nickname, location and birth date
                // together. Only when all pass does the progress dialog appear and the request
                // chain begin.
                if (ConfigUtil.isEmpty(local_photo_path)) {
                    ConfigUtil.showToastCenter(context, "请设置头像");
                    return;
                }
                // Trimmed values are stored in fields because the upload and registration handlers
                // read them later instead of receiving them as arguments.
                nick_name = nick_edit.getText().toString().trim();
                invite_code = invite_code_edit.getText().toString().trim();
                if (!ConfigUtil.isEmpty(nick_name) && !ConfigUtil.isEmpty(localtion) && !ConfigUtil.isEmpty(birth_date)) {
                    showProgressDlg();
                    checknickname(nick_name);
                } else {
                    ConfigUtil.showToastCenter(context, getString(R.string.dlg_info_not_complete));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检测昵称是是否存在
     */
    private void checknickname(final String nick_name) {
        // Sends the candidate nickname as a JSON object under "data", next to the base parameters
        // from initBaseParams, an "api" name and a "sign".
        Map<String, String> map = new HashMap<String, String>();
        map.put("nick_name", nick_name);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

        MD5 md5 = new MD5();

        // The signature string is built from the same fixed parameter names, in the same order, in
        // every request method here.
        String prestr = "token" + "v" + "device_type" + "device_id" + "app_version" + "data" + "api";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.checknickname"));
        params.add(new BasicNameValuePair("sign", sign));

        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (null != msg.obj) {
                            try {
                                ChecknicknameModel entity = (ChecknicknameModel) msg.obj;
                                // retcode 0 means success, 9999 sends the user to LoginActivity,
                                // and any other value shows the server message if there is one. An
                                // exist value of 1 stops the chain with a toast.
                                if (0 == entity.retcode) {
                                    if (1 == entity.exist) {
                                        dismissProgressDlg();
                                        ConfigUtil.showToastCenter(context, "昵称已存在");
                                    } else {
                                        // With no avatar path, registration goes ahead with an
                                        // empty logo_url, which register and registerThirdparty
                                        // then leave out of the payload. With a path, the avatar
                                        // is uploaded first and registration continues from
                                        // uploadFile_handler.
                                        if (ConfigUtil.isEmpty(local_photo_path)) {
                                            if (third_type != 0) {
                                                registerThirdparty(openid, access_token,
                                                        third_type, nick_name,
                                                        gender, localtion, birth_date, "", invite_code);
                                            } else {
                                                register(account, type, code, pwd, nick_name,
                                                        gender, localtion, birth_date, "", invite_code);
                                            }
                                        } else {
                                            paths.clear();
                                            paths.add(local_photo_path);
                                            uploadFile(paths);
                                        }
                                    }
                                } else if (9999 == entity.retcode) {
                                    dismissProgressDlg();
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    dismissProgressDlg();
                                    if (null != entity.msg) {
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
        }, params, BaseHandlerUI.UserInfoService_checknickname_code);
        // The task runs through the base class's controller. The anonymous Handler receives its
        // result: a what value of 1 carries the parsed model in obj.
        mController.execute(mUIAsnTask);
    }

    /**
     * 上传头像
     */
    private void uploadFile(List<String> paths) {
        // Unlike the other requests, the file list travels in the task's paths field, and "data"
        // is sent as an empty string.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ""));

        MD5 md5 = new MD5();
        String prestr = "token" + "v" + "device_type" + "device_id" + "app_version" + "data" + "api";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "http://upload.example/uploadFile"));
        params.add(new BasicNameValuePair("sign", sign));
        // The reply goes to uploadFile_handler, which continues the chain into registration.
        UIAsnTask mUIAsnTask = new UIAsnTask(uploadFile_handler, BaseHandlerUI.uploadFile_code);
        mUIAsnTask.paths = paths;
        mController.execute(mUIAsnTask);
    }

    /**
     * Takes the first uploaded file's URL as logo_url and continues with the registration path
     * chosen by third_type. It passes the form fields that were saved when confirm was tapped.
     */
    private Handler uploadFile_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != msg.obj) {
                        try {
                            UploadFileModel entity = (UploadFileModel) msg.obj;
                            if (0 == entity.retcode) {
                                // Registration continues only when upload_list has entries, and
                                // only its first element is used.
                                if (!ConfigUtil.isEmpty(entity.upload_list)) {
                                    logo_url = entity.upload_list.get(0).url;
                                    if (third_type != 0) {
                                        registerThirdparty(openid, access_token,
                                                third_type, nick_name,
                                                gender, localtion, birth_date, logo_url, invite_code);
                                    } else {
                                        register(account, type, code, pwd, nick_name,
                                                gender, localtion, birth_date, logo_url, invite_code);
                                    }
                                }
                            } else if (9999 == entity.retcode) {
                                ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                            } else {
                                dismissProgressDlg();
                                if (null != entity.msg) {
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
     * 注册
     */
    private void register(final String account, int type, String code, final String pwd, String nick_name,
                          int gender, String localtion, String birth_date, String logo_url, String invite_code){
        // One MD5 instance is used both for the password hash and for the request signature.
        MD5 md5 = new MD5();
        Map<String,Object> map = new HashMap<String,Object>();

        map.put("account", account);
        map.put("type", type);
        // Optional keys are added only when non-empty, so the server gets no key at all rather
        // than an empty string; e.g. an empty invite code leaves invite_code out.
        if (!ConfigUtil.isEmpty(code)){
            map.put("code",code);
        }
        map.put("nick_name", nick_name);
        // Only the MD5 hash of the password is sent; loginFinish later receives the plain pwd
        // captured by the handler.
        map.put("pwd", md5.getMD5ofStr(pwd));
        map.put("gender", gender);
        if (!ConfigUtil.isEmpty(localtion)) {
            map.put("localtion", localtion);
        }
        if (!ConfigUtil.isEmpty(birth_date)) {
            map.put("birth_date", birth_date);
        }
        if (!ConfigUtil.isEmpty(logo_url)) {
            map.put("logo_url", logo_url);
        }
        if (!ConfigUtil.isEmpty(invite_code)) {
            map.put("invite_code", invite_code);
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

        String prestr = "token" + "v" + "device_type" + "device_id" + "app_version" + "data" + "api";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.register"));
        params.add(new BasicNameValuePair("sign", sign));
        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (null != msg.obj) {
                            try {
                                BaseModel entity = (BaseModel) msg.obj;
                                // On success the coin count is kept for MainActivity, and
                                // LoginActivity.loginFinish records the account, password and
                                // returned token. That token is then exchanged for the chat token.
                                if (0 == entity.retcode) {
                                    coin = entity.coin;
                                    LoginActivity.loginFinish(context, account, pwd, entity.token);
                                    getRongyunToken(entity.token);
                                } else if (9999 == entity.retcode) {
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    dismissProgressDlg();
                                    if (null != entity.msg) {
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
        }, params, BaseHandlerUI.UserInfoService_register_code);
        mController.execute(mUIAsnTask);
    }

    /**
     * 第三方注册
     */
    private void registerThirdparty(String openid, String access_token, int type, String nick_name,
                                    int gender, String localtion, String birth_date, String logo_url, String invite_code) {
        // Builds the same profile payload as register, but identifies the user by openid and
        // access_token and has no password or code field; type here carries third_type.
        MD5 md5 = new MD5();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("openid", openid);
        map.put("access_token", access_token);
        map.put("type", type);
        map.put("nick_name", nick_name);
        map.put("gender", gender);
        if (!ConfigUtil.isEmpty(localtion)) {
            map.put("localtion", localtion);
        }
        if (!ConfigUtil.isEmpty(birth_date)) {
            map.put("birth_date", birth_date);
        }
        if (!ConfigUtil.isEmpty(logo_url)) {
            map.put("logo_url", logo_url);
        }
        if (!ConfigUtil.isEmpty(invite_code)) {
            map.put("invite_code", invite_code);
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

        String prestr = "token" + "v" + "device_type" + "device_id" + "app_version" + "data" + "api";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.registerThirdparty"));
        params.add(new BasicNameValuePair("sign", sign));
        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (null != msg.obj) {
                            try {
                                BaseModel entity = (BaseModel) msg.obj;
                                if (0 == entity.retcode) {
                                    coin = entity.coin;
                                    // The account passed on is an empty string and the password is
                                    // the activity's pwd field, because the third-party path
                                    // receives neither as a parameter.
                                    LoginActivity.loginFinish(context, "", pwd, entity.token);
                                    getRongyunToken(entity.token);
                                } else if (9999 == entity.retcode) {
                                    ConfigUtil.goActivtiy(context, LoginActivity.class, null);
                                } else {
                                    dismissProgressDlg();
                                    if (null != entity.msg) {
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
        }, params, BaseHandlerUI.UserInfoService_registerThirdparty_code);
        mController.execute(mUIAsnTask);
    }

    /**
     * 获取融云token
     */
    private void getRongyunToken(String token) {
        // Sends the login token from the registration reply to the RongyunService token API;
        // getRongyunToken_handler handles the reply.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
        MD5 md5 = new MD5();

        String prestr = "token" + "v" + "device_type" + "device_id" + "app_version" + "data" + "api";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.RongyunService.token"));
        params.add(new BasicNameValuePair("sign", sign));

        UIAsnTask mUIAsnTask = new UIAsnTask(getRongyunToken_handler, params, BaseHandlerUI.RongyunService_token_code);
        mController.execute(mUIAsnTask);
    }

    /**
     * Stores the returned token through SharedPreferencesUtil.saveRYToken and then requests the
     * user's own profile. An error retcode stops the chain with the server message, and there is
     * no separate 9999 branch.
     */
    private Handler getRongyunToken_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != msg.obj) {
                        try {
                            BaseModel entity = (BaseModel) msg.obj;
                            if (0 == entity.retcode) {
                                SharedPreferencesUtil.saveRYToken(context, entity.token);
                                getMyself();
                            } else {
                                dismissProgressDlg();
                                if (null != entity.msg) {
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

    @Override
    public void onBirthClick(String data, String constellation) {
        // Compares only years: the part before the first "-" of the chosen date against the same
        // part of ConfigUtil.getNowDate, ignoring month and day.
        int yy_choose = Integer.valueOf(data.split("-")[0]);
        int yy_now = Integer.valueOf(ConfigUtil.getNowDate().split("-")[0]);

        int margin_yy = yy_now - yy_choose;

        // Both bounds are exclusive, so differences of 13 through 99 are accepted. E.g. a chosen
        // year 20 below the current year gives 20 and is stored, while exactly 12 or 100 is
        // rejected and birth_date keeps its earlier value.
        if (margin_yy > 12 && margin_yy < 100) {
            birth_txt.setText(data);
            birth_date = data;
        } else {
            ConfigUtil.showToastCenter(context, "年龄应在12-100岁之间，请重新设置");

        }
    }

    /**
     * 获取个人信息
     */
    private void getMyself() {
        // Asks for the current user's profile with a null "data" value. The progress dialog is
        // dismissed as soon as a reply arrives, ending the chain started by confirm.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        initBaseParams(params);
        params.add(new BasicNameValuePair("data", null));
        MD5 md5 = new MD5();

        String prestr = "token" + "v" + "device_type" + "device_id" + "app_version" + "data" + "api";
        String sign = md5.getMD5ofStr(prestr);
        params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
        params.add(new BasicNameValuePair("sign", sign));
        UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissProgressDlg();
                        if (null != msg.obj) {
                            try {
                                GetMyselfModel entity = (GetMyselfModel) msg.obj;
                                if (0 == entity.retcode) {
                                    // Saves the profile under its uin with the base class's
                                    // mgr_user, then opens MainActivity with the saved coin count.
                                    // Finishing this activity keeps Back from returning to the
                                    // form.
                                    LoginActivity.saveMyself(context, entity.mUserInfoModel.uin,
                                            mgr_user, entity.mUserInfoModel);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("coin", coin);
                                    ConfigUtil.goActivtiy(context, MainActivity.class,
                                            mBundle);
                                    finish();
                                } else if (9999 == entity.retcode) {
                                    ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
                                    ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
                                } else {
                                    if (null != entity.msg) {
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
        }, params, BaseHandlerUI.UserInfoService_getMyself_code);
        mController.execute(mUIAsnTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so local_photo_path and
        // localtion keep their previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOC_CODE) {
                Bundle b = data.getExtras();
                String city_name = b.getString("city_name");
                localtion = b.getString("localtion");
                loc_txt.setText(city_name);
            } else if (requestCode == FLAG_TAKE_PHOTO) {// 拍照修改头像
                local_photo_path = BitmapUtil.getCompressImagePath(pic_file.getAbsolutePath(),
                        FileUtil.getTempDir(), "album_pic_temp");
                Bundle mBundle = new Bundle();
                mBundle.putString("img_path", local_photo_path);
                ConfigUtil.goActivtiyForResult(context, ClipPictureActivity.class, mBundle, FLAG_CROP);
            } else if (requestCode == FLAG_CHOOSE_IMG) {// 相册修改头像
                Uri uri = data.getData();
                String path;
                // A URI with an authority is a content URI and needs a media store query; one
                // without, such as a file URI, gives its path directly.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    // A null cursor, or one with no rows, means the image cannot be found, so a
                    // toast is shown and the crop screen is not opened.
                    if (null == cursor) {
                        Toast.makeText(context, R.string.dlg_pic_not_find, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        Toast.makeText(context, R.string.dlg_pic_not_find, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On KitKat and later the path comes from HelpForApi19Over instead of the DATA
                    // column, but the cursor must still have a first row to reach this point.
                    if (Config.mIsKitKat) {
                        path = HelpForApi19Over.getPath(this, data.getData());
                    } else {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    cursor.close();
                    local_photo_path = BitmapUtil.getCompressImagePath(path,
                            FileUtil.getTempDir(), "album_pic_temp");
                } else {
                    local_photo_path = BitmapUtil.getCompressImagePath(uri.getPath(), FileUtil.getTempDir(),
                            "album_pic_temp");
                }
                Bundle mBundle = new Bundle();
                mBundle.putString("img_path", local_photo_path);
                ConfigUtil.goActivtiyForResult(context, ClipPictureActivity.class, mBundle, FLAG_CROP);
            } else if (requestCode == FLAG_CROP) {// 裁剪后的返回值
                // The crop screen returns its output under "path". That value replaces the
                // compressed path, is shown in the avatar view through a file-scheme URI, and is
                // what confirm checks.
                local_photo_path = data.getExtras().getString("path");
                mImageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(local_photo_path), avatar_img, options);
            }
        }
    }

}
