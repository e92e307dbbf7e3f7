/*
 * Runs one background request chosen by a request code and hands the parsed result to a Handler.
 * Each constructor fixes the code and the target Handler, and depending on the overload also a
 * form-parameter list, a context or a city-list flag. run then goes through excute, which does one
 * of four things: POSTs params to a remote endpoint, uploads compressed image files, reads a
 * bundled asset, or builds a chat summary from the local RongIM conversation list. Each branch
 * except the location POST sends its model as a message with what = 1 and obj = the model. The
 * receiving Handler must therefore know which code it started before it casts obj. The public
 * field paths is shared state that must be filled before run when the file upload code is used.
 */
package com.veltevan.datingtreasure.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;

import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.CheckAppVersionModel;
import com.veltevan.datingtreasure.app.db.model.ChecknicknameModel;
import com.veltevan.datingtreasure.app.db.model.GetActivityListModel;
import com.veltevan.datingtreasure.app.db.model.GetChatMsgListModel;
import com.veltevan.datingtreasure.app.db.model.GetCityListModel;
import com.veltevan.datingtreasure.app.db.model.GetCoinModel;
import com.veltevan.datingtreasure.app.db.model.GetCommentListModel;
import com.veltevan.datingtreasure.app.db.model.GetCommentModel;
import com.veltevan.datingtreasure.app.db.model.GetContactListModel;
import com.veltevan.datingtreasure.app.db.model.GetDateDetailModel;
import com.veltevan.datingtreasure.app.db.model.GetDateListModel;
import com.veltevan.datingtreasure.app.db.model.GetDictModel;
import com.veltevan.datingtreasure.app.db.model.GetMobileModel;
import com.veltevan.datingtreasure.app.db.model.GetMyCoinModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.GetNearPersonListModel;
import com.veltevan.datingtreasure.app.db.model.GetQiniuTokenModel;
import com.veltevan.datingtreasure.app.db.model.GetRankModel;
import com.veltevan.datingtreasure.app.db.model.GetThemeListModel;
import com.veltevan.datingtreasure.app.db.model.GetWxAccessTokenModel;
import com.veltevan.datingtreasure.app.db.model.PublicModel;
import com.veltevan.datingtreasure.app.db.model.UploadFileModel;
import com.veltevan.datingtreasure.app.db.model.UploadModel;
import com.veltevan.datingtreasure.app.db.model.detail.MsgModel;
import com.veltevan.datingtreasure.app.db.model.detail.OrderModel;
import com.veltevan.datingtreasure.helper.BitmapUtil;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.HTMLDecoder;
import io.rong.imkit.utils.HighLightUtils;
import io.rong.imkit.utils.Util;
import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * The request code constants matched in excute are not declared in this class. They are reached
 * through BaseHandlerUI, and each one selects exactly one branch of the switch.
 */
public class UIAsnTask extends BaseHandlerUI implements Runnable {
	/**
	 * Holds the form fields for every POST branch. It starts as an empty list and only the List
	 * constructor replaces it, so a task built with any other constructor posts no fields.
	 */
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	/**
	 * Every constructor replaces this through initParams. The initializer still runs first, so
	 * each construction also creates a Handler on the constructing thread.
	 */
	private Handler mHandler = new Handler();
	private Map<String, String> map = new HashMap<String, String>();
	/**
	 * This value is passed only to JsonUtils.getCityList. It defaults to true, and only the
	 * constructor taking isShowAll can change it.
	 */
	private boolean show_all = true;
	/**
	 * GetCityList_code needs this to open the asset. The handler-only and list constructors leave
	 * it null, so a task built with those cannot read the city list.
	 */
	private Context context;
	/**
	 * 执行处理程序请求码(0：无任何执行过程)
	 */
	private int request_code;
	/**
	 * Holds the raw text of the last response or asset read. Each branch overwrites it, and the
	 * value is still there after run returns.
	 */
	private String result;
	/**
	 * Local image paths for uploadFile_code. No constructor sets this, so the caller must assign
	 * it before run.
	 */
	public List<String> paths;
	/**
	 * getMessageData sets this to the RongIM conversation list, and the same list is also stored
	 * on the returned model.
	 */
	public List<RongIMClient.Conversation> list;
	public int uin;

	/**
	 * Handler-only form. params stays empty and context stays null, so this suits codes that need
	 * neither.
	 */
	public UIAsnTask(Handler handler, int request_code) {
		super();
		initParams(handler, request_code);
	}

	public UIAsnTask(Context context, Handler handler, int request_code) {
		super();
		initParams(handler, request_code);
		// This context is what GetCityList_code later passes to FileUtil.readFromAsset.
		this.context = context;
	}

	public UIAsnTask(Handler handler, String city_name, int request_code,
			Activity context) {
		super();
		initParams(handler, request_code);
		// The Activity is stored as the plain context that the asset-reading branch uses.
		this.context = context;
	}

	public UIAsnTask(Handler handler, List<NameValuePair> params,
			int request_code) {
		super();
		initParams(handler, request_code);
		// This is the only constructor that supplies POST fields. The caller's list object itself
		// is stored, so any entries the caller adds to it before run are also sent.
		this.params = params;
	}

	public UIAsnTask(Context context, Handler handler,
			Map<String, String> params, int request_code) {
		super();
		initParams(handler, request_code);
		// The map is stored here, but params keeps its empty default, so the POST branches still
		// send no fields for tasks built this way.
		this.map = params;
		this.context = context;
	}

	// 标识showall
	public UIAsnTask(Context context, Handler handler,
			Map<String, String> params, int request_code, boolean isShowAll) {
		super();
		initParams(handler, request_code);
		this.map = params;
		this.context = context;
		// This is the only way to set show_all to false, and the flag is handed unchanged to
		// JsonUtils.getCityList.
		this.show_all = isShowAll;
	}

	/**
	 * Every constructor calls this. handler may be null; each branch then still does its request
	 * but drops the result instead of posting it.
	 */
	private void initParams(Handler handler, int request_code) {
		mHandler = handler;
		this.request_code = request_code;
	}

	@Override
	/**
	 * 线程一运行，就自动触发此方法
	 */
	public void run() {
		// All work runs synchronously on whatever thread calls run. The result reaches the
		// handler's thread only through the posted message.
		excute();
	}

	private void excute() {
		// A code that matches no case leaves the switch without any request, result or message.
		switch (request_code) {
		case base_request_code:
			// Sets the pattern most cases repeat: a blocking POST of params, a parse into a model,
			// then a what = 1 message carrying that model when a handler exists.
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel resultModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						resultModel));
			break;
		case GetSmsCodeService_getRegSmsCode_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel smsCodeModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						smsCodeModel));
			break;
		case UserInfoService_attMobile_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel attMobileModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						attMobileModel));
			break;
		case UserInfoService_unAttMobile_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel unAttMobileModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						unAttMobileModel));
			break;
		case GetSmsCodeService_getAttachedSmsCode_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel attachedSmsCodeModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						attachedSmsCodeModel));
			break;
		case DatesService_dateList_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			// The dateList parser is shared with ApplyService_myApplyList_code, so handlers for
			// both codes receive a GetDateListModel.
			GetDateListModel getDateListModel = JsonUtils.dateList(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getDateListModel));
			break;
		case ApplyService_myApplyList_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetDateListModel myApplyListModel = JsonUtils
					.dateList(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						myApplyListModel));
			break;
		case CommentService_commentList_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetCommentListModel commentListModel = JsonUtils
					.commentList(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						commentListModel));
			break;
		case LBSService_near_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			// JsonUtils.near is also used for ApplyService_dateApplyList_code, so both codes yield
			// a GetNearPersonListModel.
			GetNearPersonListModel nearbyModel = JsonUtils.near(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						nearbyModel));
			break;
		case ApplyService_dateApplyList_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetNearPersonListModel dateApplyListModel = JsonUtils.near(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						dateApplyListModel));
			break;
		case UserAddressbookService_list_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetContactListModel contactlistModel = JsonUtils
					.contact_list(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						contactlistModel));
			break;
		case DatesService_visitDate_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			// The single-date lookup and the other-recent-date case both produce a
			// GetDateDetailModel, but each uses its own parser.
			GetDateDetailModel dateDetailModel = JsonUtils
					.get_date_detail(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						dateDetailModel));
			break;
		case DatesService_otherRecentDate_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetDateDetailModel otherRecentdateModel = JsonUtils
					.get_otherRecentDate(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						otherRecentdateModel));
			break;
		case CommentService_comment_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetCommentModel commentModel = JsonUtils.getComment(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						commentModel));
			break;
		case ApplyService_apply_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel applyModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						applyModel));
			break;
		case GetSmsCodeService_getPwdMailCode_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel pwdMailCodeModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						pwdMailCodeModel));
			break;
		case UserInfoService_register_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel registerModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						registerModel));
			break;
		case UserInfoService_getMyself_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetMyselfModel myselfModel = JsonUtils.getMyself(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						myselfModel));
			break;
		case UserInfoService_userHome_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			// This case and getMyself and getUserSimpleInfo all yield a GetMyselfModel, each
			// through a different JsonUtils method, so handlers can cast them the same way.
			GetMyselfModel homeModel = JsonUtils.home(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						homeModel));
			break;
		case UserInfoService_getUserSimpleInfo_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetMyselfModel userSimpleInfoModel = JsonUtils
					.getUserSimpleInfo(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						userSimpleInfoModel));
			break;
		case UserManagerDatesService_getRank_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetRankModel rankModel = JsonUtils.getRank(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						rankModel));
			break;
		case UserInfoService_modifyPwd_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel actionModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						actionModel));
			break;
		case UserInfoService_forgetPwd_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel forgetPwdModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						forgetPwdModel));
			break;
		case UserInfoService_checknickname_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			ChecknicknameModel checknicknameModel = JsonUtils
					.checknickname(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						checknicknameModel));
			break;
		case uploadFile_code:
			// This case posts files to a separate upload endpoint instead of params.
			// getCompressImgs runs first, so every image is compressed on this same thread before
			// the request starts.
			result = HttpUtils.doPostFile("http://images.example/uploadFile",
					getCompressImgs(paths));
			UploadFileModel uploadFileModel = JsonUtils.uploadFile(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						uploadFileModel));
			break;
		case UserInfoService_login_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel loginModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						loginModel));
			break;
		case UserInfoService_logout_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel logoutModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						logoutModel));
			break;
		case ReportService_report_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel reportModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						reportModel));
			break;
		case UserManagerDatesService_publish_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			PublicModel publicModel = JsonUtils.publicDate(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						publicModel));
			break;
		case UserInfoService_modify_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel modifyModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						modifyModel));
			break;
		case UserFeedbackService_feedback_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel feedbackModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						feedbackModel));
			break;
		case LBSService_location_code:
			// Of the POST cases, only this one neither parses the reply nor sends a message.
			// result holds the reply, and the handler is never notified.
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			break;
		/************************************** 本地请求：城市列表（assets） *************************************************************/

		case GetCityList_code:
			// The city list comes from a bundled asset, not the network. context must have been
			// set by a constructor, and show_all is passed to the parser with the text.
			result = FileUtil.readFromAsset(context, "data.txt");
			GetCityListModel getCityListModelModel = JsonUtils.getCityList(
					show_all, result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getCityListModelModel));
			break;
		case SystemMsgService_checkAppVersion_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			CheckAppVersionModel checkModel = JsonUtils
					.checkAppVersion(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						checkModel));
			break;
		case UserPhotosService_upload_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			UploadModel uploadModel = JsonUtils.upload(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						uploadModel));
			break;
		case RongyunService_token_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			BaseModel rongyunTokenModel = JsonUtils.getResult(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						rongyunTokenModel));
			break;
		case UserShopService_order_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			OrderModel orderModel = JsonUtils.order(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						orderModel));
			break;
		case UploadPicService_getQiniuToken_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetQiniuTokenModel qiniuTokenModel = JsonUtils
					.getQiniuToken(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						qiniuTokenModel));
			break;
		case UserAccountService_myCoin_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetMyCoinModel myCoinsModel = JsonUtils.getMyCoins(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						myCoinsModel));
			break;
		case GetCoinService_coin_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetCoinModel coinModel = JsonUtils.coin(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						coinModel));
			break;
		case ActivityService_list_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetActivityListModel getActivityListDate = JsonUtils
					.getActivityList(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getActivityListDate));
			break;
		case UserPayService_pay_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetMobileModel getMobileModel = JsonUtils.getMobiel(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getMobileModel));
			break;
		case get_wx_access_token_code:
			// This is the same form POST of params, but it goes to an external OAuth access-token
			// endpoint instead of the app's own API.
			result = HttpUtils.doPost(
					"https://api.weixin.qq.com/sns/oauth2/access_token", params);
			GetWxAccessTokenModel getWxAccessTokenModel = JsonUtils
					.getWxAccessToken(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getWxAccessTokenModel));
			break;
		case UserInfoService_getThemeList_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetThemeListModel getThemeListModel = JsonUtils
					.getThemeList(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getThemeListModel));
			break;
		case SystemMsgService_getDict_code:
			result = HttpUtils.doPost("http://api.example/1/rest", params);
			GetDictModel dictModel = JsonUtils.getDict(result);
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1,
						dictModel));
			break;

		// This case makes no HTTP call. It builds its model only from the RongIM conversations
		// held on the device.
		case get_chat_msg_code:
			// 获取消息数据
			GetChatMsgListModel getMessageListModel = getMessageData();
			if (mHandler != null) {
				mHandler.sendMessage(mHandler.obtainMessage(1,
						getMessageListModel));
			}
			break;
		}
	}

	/**
	 * Builds the chat list model. conversation_list holds every conversation RongIM returns, and
	 * msg_list holds one preview entry for each conversation whose latest message is of a handled
	 * type.
	 */
	private GetChatMsgListModel getMessageData() {
		// The list is kept in the public field as well as on the model, so the caller can read the
		// raw conversations after run.
		list = RongIM.getInstance().getConversationList();
		GetChatMsgListModel model = new GetChatMsgListModel();
		model.conversation_list = list;

		List<MsgModel> msg_list = new ArrayList<MsgModel>();
		// Only text, voice, location, image and rich-content latest messages produce a MsgModel;
		// other types are skipped. With three conversations where only the middle one's latest
		// message is another type, conversation_list has 3 entries and msg_list has 2. In that
		// case msg_list index 1 belongs to the third conversation.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getLatestMessage() instanceof TextMessage) {
				TextMessage textMessage = (TextMessage) list.get(i)
						.getLatestMessage();
				// The decode is applied twice, so any entity still present after the first pass is
				// decoded as well. Highlighting then turns the decoded text into a span.
				String content = HTMLDecoder.decode(HTMLDecoder
						.decode(textMessage.getContent()));
				SpannableStringBuilder span = Util.highLight(HighLightUtils
						.loadHighLight(content));
				// The unread count is always requested for the PRIVATE conversation type with this
				// target id, whatever type the conversation itself has.
				MsgModel msgModel = new MsgModel(list.get(i).getTargetId(),
						list.get(i).getSenderUserName(), span, "",
						RongIM.getInstance().getUnreadCount(
								RongIMClient.ConversationType.PRIVATE,
								list.get(i).getTargetId()), list.get(i)
								.getReceivedTime());
				msg_list.add(msgModel);
			} else if (list.get(i).getLatestMessage() instanceof VoiceMessage) {
				// Non-text media get a fixed bracketed placeholder label as their preview instead
				// of their content.
				SpannableStringBuilder spanStr = new SpannableStringBuilder(
						"[语音]");
				MsgModel msgModel = new MsgModel(list.get(i).getTargetId(),
						list.get(i).getSenderUserName(), spanStr, "",
						RongIM.getInstance().getUnreadCount(
								RongIMClient.ConversationType.PRIVATE,
								list.get(i).getTargetId()), list.get(i)
								.getReceivedTime());

				msg_list.add(msgModel);
			} else if (list.get(i).getLatestMessage() instanceof LocationMessage) {
				SpannableStringBuilder spanStr = new SpannableStringBuilder(
						"[位置]");
				MsgModel msgModel = new MsgModel(list.get(i).getTargetId(),
						list.get(i).getSenderUserName(), spanStr, "",
						RongIM.getInstance().getUnreadCount(
								RongIMClient.ConversationType.PRIVATE,
								list.get(i).getTargetId()), list.get(i)
								.getReceivedTime());
				msg_list.add(msgModel);
			} else if (list.get(i).getLatestMessage() instanceof ImageMessage) {
				SpannableStringBuilder spanStr = new SpannableStringBuilder(
						"[图片]");
				MsgModel msgModel = new MsgModel(list.get(i).getTargetId(),
						list.get(i).getSenderUserName(), spanStr, "",
						RongIM.getInstance().getUnreadCount(
								RongIMClient.ConversationType.PRIVATE,
								list.get(i).getTargetId()), list.get(i)
								.getReceivedTime());
				msg_list.add(msgModel);
			} else if (list.get(i).getLatestMessage() instanceof RichContentMessage) {
				RichContentMessage message = (RichContentMessage) list.get(i)
						.getLatestMessage();
				// A rich-content message shows its title as the preview text.
				SpannableStringBuilder spanStr = new SpannableStringBuilder(
						message.getTitle());
				MsgModel msgModel = new MsgModel(list.get(i).getTargetId(),
						list.get(i).getSenderUserName(), spanStr, "",
						RongIM.getInstance().getUnreadCount(
								RongIMClient.ConversationType.PRIVATE,
								list.get(i).getTargetId()), list.get(i)
								.getReceivedTime());
				msg_list.add(msgModel);
			}
		}
		model.msg_list = msg_list;
		return model;
	}

	// 图片压缩
	private List<File> getCompressImgs(List<String> selectedDataList) {
		List<File> file_list = new ArrayList<File>();
		if (!ConfigUtil.isEmpty(selectedDataList)) {
			for (int i = 0; i < selectedDataList.size(); i++) {
				// The output name depends only on the index. Paths [a, b] become temp_0.jpg and
				// temp_1.jpg, and a later call reuses those same names.
				String fileName = BitmapUtil.getCompressImagePath(
						selectedDataList.get(i), FileUtil.getTempDir(),
						"/temp_" + i + ".jpg");
				// The File wraps whatever path getCompressImagePath returns, and its existence is
				// not checked here.
				file_list.add(new File(fileName));
			}
		}
		return file_list;
	}
}
