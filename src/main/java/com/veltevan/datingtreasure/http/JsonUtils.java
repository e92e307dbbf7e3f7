/*
 * Turns JSON response strings from the server into the app's model objects, with one static parser
 * per response shape. Most parsers read a top-level retcode and optional msg, then copy fields out
 * of a nested data object, and they copy a field only when its key is present, so absent keys keep
 * the model's defaults. Each model-returning parser catches any exception itself and returns the
 * object it created at the start, filled up to the point of failure, so callers must judge success
 * from retcode and the fields. Nested user and date records are built by the shared getUserInfo
 * and getDateInfo helpers. The last three methods search or flatten a province and city list given
 * as a bare JSON array.
 */
package com.veltevan.datingtreasure.http;

import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.CheckAppVersionModel;
import com.veltevan.datingtreasure.app.db.model.ChecknicknameModel;
import com.veltevan.datingtreasure.app.db.model.GetActivityListModel;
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
import com.veltevan.datingtreasure.app.db.model.detail.ActivityListModel;
import com.veltevan.datingtreasure.app.db.model.detail.CityModel;
import com.veltevan.datingtreasure.app.db.model.detail.CommentModel;
import com.veltevan.datingtreasure.app.db.model.detail.DateInfoModel;
import com.veltevan.datingtreasure.app.db.model.detail.DateModel;
import com.veltevan.datingtreasure.app.db.model.detail.InterestModel;
import com.veltevan.datingtreasure.app.db.model.detail.OrderModel;
import com.veltevan.datingtreasure.app.db.model.detail.PhotoModel;
import com.veltevan.datingtreasure.app.db.model.detail.QuestionModel;
import com.veltevan.datingtreasure.app.db.model.detail.SoundInfoModel;
import com.veltevan.datingtreasure.app.db.model.detail.ThemeModel;
import com.veltevan.datingtreasure.app.db.model.detail.UploadPathModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * 解析Base数据
	 * 
	 * @param result
	 * @return BaseModel
	 */
	public static BaseModel getResult(String result) {
		// The model is created before parsing, so a malformed string, a missing retcode or a
		// wrongly typed value still yields this object with whatever was set before the exception.
		BaseModel bean = new BaseModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// getInt throws when retcode is absent or not numeric, so a body without it skips
			// every later field and returns the bare model.
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			// A top-level coin is read first and then overwritten by data.coin when both exist;
			// for example {"coin":5,"data":{"coin":8}} leaves coin at 8.
			if (jsonObject.has("coin")) {
				bean.coin = jsonObject.getInt("coin");
			}
			if (jsonObject.has("data")) {
					// server_time is taken from the top level, not from data, but only inside the
					// data branch, so a response that carries server_time without a data key
					// leaves it unset.
					if (jsonObject.has("server_time")) {
						bean.server_time = jsonObject
								.getLong("server_time");
					}
				// getJSONObject throws if data is not an object, such as an array or null, which
				// ends parsing with only retcode, msg and coin filled.
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if (json_data.has("token")) {
					bean.token = json_data.getString("token");
				}
				if (json_data.has("coin")) {
					bean.coin = json_data.getInt("coin");
				}
			}
		} catch (Exception e) {
		}
		// Returned on every path; after an exception it holds only the fields read so far.
		return bean;
	}

	/**
	 * 解析Dict数据
	 * 
	 * @param result
	 * @return GetDictModel
	 */
	public static GetDictModel getDict(String result) {
		// Same layout as getResult without token or server_time; each view_mobile count is copied
		// only when present, so a missing one keeps the model default.
		GetDictModel bean = new GetDictModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("coin")) {
				bean.coin = jsonObject.getInt("coin");
			}
			if (jsonObject.has("data")) {
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				// As in getResult, data.coin overrides the top-level coin read just above.
				if (json_data.has("coin")) {
					bean.coin = json_data.getInt("coin");
				}
				if (json_data.has("view_mobile_vip")) {
					bean.view_mobile_vip = json_data
							.getInt("view_mobile_vip");
				}
				if (json_data.has("view_mobile_not_vip")) {
					bean.view_mobile_not_vip = json_data
							.getInt("view_mobile_not_vip");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析Mobile数据
	 * 
	 * @param result
	 * @return GetMobileModel
	 */
	public static GetMobileModel getMobiel(String result) {
		// Besides the common retcode, msg and coin, only data.mobile is extracted; it stays unset
		// when data or the key is missing.
		GetMobileModel bean = new GetMobileModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("coin")) {
				bean.coin = jsonObject.getInt("coin");
			}
			if (jsonObject.has("data")) {
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if (json_data.has("mobile")) {
					bean.mobile = json_data
							.getString("mobile");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetWxAccessToken数据
	 * 
	 * @param result
	 * @return GetWxAccessTokenModel
	 */
	public static GetWxAccessTokenModel getWxAccessToken(String result) {
		// Expects a flat object with no retcode or data wrapper and maps errcode and errmsg onto
		// the common retcode and msg fields.
		GetWxAccessTokenModel bean = new GetWxAccessTokenModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// errcode is optional here, so a success body without it leaves retcode at the model
			// default instead of aborting the parse as a missing retcode does elsewhere.
			if (jsonObject.has("errcode")) {
				bean.retcode = jsonObject
						.getInt("errcode");
			}
			if (jsonObject.has("errmsg")) {
				bean.msg = jsonObject
						.getString("errmsg");
			}

			// access_token, refresh_token, openid, scope and expires_in are each stored as strings
			// and each is independent, so a body with only openid fills just that field.
			if (jsonObject.has("access_token")) {
				bean.access_token = jsonObject
						.getString("access_token");
			}
			if (jsonObject.has("expires_in")) {
				bean.expires_in = jsonObject
						.getString("expires_in");
			}
			if (jsonObject.has("refresh_token")) {
				bean.refresh_token = jsonObject
						.getString("refresh_token");
			}
			if (jsonObject.has("openid")) {
				bean.openid = jsonObject
						.getString("openid");
			}
			if (jsonObject.has("scope")) {
				bean.scope = jsonObject
						.getString("scope");
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析PublicModel数据
	 * 
	 * @param result
	 * @return PublicModel
	 */
	public static PublicModel publicDate(String result) {
		// Reads the common status fields plus d_id and coin from data; server_time follows the
		// getResult rule of top level only when data exists.
		PublicModel bean = new PublicModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject.getLong("server_time");
				}

				JSONObject json_data = jsonObject
						.getJSONObject("data");

				// d_id must be numeric for getInt; a non-numeric value throws and coin below is
				// then never read.
				if (json_data.has("d_id")) {
					bean.d_id = json_data.getInt("d_id");
				}

				if (json_data.has("coin")) {
					bean.coin = json_data.getInt("coin");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetComment数据
	 * 
	 * @param result
	 * @return GetCommentModel
	 */
	public static GetCommentModel getComment(String result) {
		// Besides retcode, msg and server_time, only data.coin is copied into this model.
		GetCommentModel bean = new GetCommentModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}

				JSONObject json_data = jsonObject
						.getJSONObject("data");

				if (json_data.has("coin")) {
					bean.coin = json_data.getInt("coin");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析Order数据
	 * 
	 * @param result
	 * @return OrderModel
	 */
	public static OrderModel order(String result) {
		// No server_time is read here; order_id is kept as text and price as a double, so a
		// payload price of 30 is stored as 30.0.
		OrderModel bean = new OrderModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {

				JSONObject json_data = jsonObject
						.getJSONObject("data");

				// Both keys are optional, so a data object without order_id still yields a model
				// whose retcode can be checked.
				if (json_data.has("order_id")) {
					bean.order_id = json_data
							.getString("order_id");
				}
				if (json_data.has("price")) {
					bean.price = json_data.getDouble("price");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析Upload数据
	 * 
	 * @param result
	 * @return UploadModel
	 */
	public static UploadModel upload(String result) {
		// Collects data.ids into a list of boxed integers, with server_time read from the top
		// level when data exists.
		UploadModel bean = new UploadModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if (json_data.has("ids")) {
					List<Integer> id_list = new ArrayList<Integer>();
					JSONArray id_array = json_data
							.getJSONArray("ids");
					for (int j = 0; j < id_array.length(); j++) {
						// The cast requires each element to be a JSON number that parsed as an
						// int; a string, a decimal such as 3.5 or a null element throws, the
						// exception is caught below and ids stays unassigned.
						int id = (Integer) id_array.opt(j);
						id_list.add(id);
					}
					// Assigned only after the whole array has been read, so the model never holds
					// a partly built id list.
					bean.ids = id_list;
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetRank数据
	 * 
	 * @param result
	 * @return GetRankModel
	 */
	public static GetRankModel getRank(String result) {
		// Copies data.rank as an int on top of the common retcode, msg and server_time.
		GetRankModel bean = new GetRankModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject.getLong("server_time");
				}
				
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				
				if (json_data.has("rank")) {
					bean.rank = json_data.getInt("rank");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}
	/**
	 * 解析ChecknicknameModel数据
	 * 
	 * @param result
	 * @return ChecknicknameModel
	 */
	public static ChecknicknameModel checknickname(String result) {
		// Copies data.exist as an int; it keeps the model default when data or the key is missing.
		ChecknicknameModel bean = new ChecknicknameModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				
				if (json_data.has("exist")) {
					bean.exist = json_data.getInt("exist");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析UploadFileModel数据
	 * 
	 * @param result
	 * @return UploadFileModel
	 */
	public static UploadFileModel uploadFile(String result) {
		// Reads data.urls both as the raw array and as a list of UploadPathModel items, one per
		// element.
		UploadFileModel bean = new UploadFileModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if (json_data.has("urls")) {
					List<UploadPathModel> upload_list = new ArrayList<UploadPathModel>();
					JSONArray url_array = json_data
							.getJSONArray("urls");
					// The raw array is stored before its items are walked, so it stays on the
					// model even when a later element fails and upload_list is never assigned.
					bean.json_array = url_array;
					for (int j = 0; j < url_array.length(); j++) {
						// Each element must be a JSON object; any other value makes the cast throw
						// and abandons the list.
						JSONObject json_url = (JSONObject) url_array.opt(j);
						UploadPathModel mUploadPathModel = new UploadPathModel();
						
						// Either url key may be missing per item and the item is still added, so
						// positions in upload_list match positions in urls.
						if (json_url.has("blur_url")) {
							mUploadPathModel.blur_url = json_url
									.getString("blur_url");
						}
						if (json_url.has("url")) {
							mUploadPathModel.url = json_url
									.getString("url");
						}
						upload_list.add(mUploadPathModel);
					}
					// Reached only when every element parsed, so upload_list is either complete or
					// unassigned.
					bean.upload_list = upload_list;
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析getQiniuToken数据
	 * 
	 * @param result
	 * @return GetQiniuTokenModel
	 */
	public static GetQiniuTokenModel getQiniuToken(String result) {
		// Reads data.token but stores it in the uptoken field, not in token as getResult and
		// checkAppVersion do.
		GetQiniuTokenModel bean = new GetQiniuTokenModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if (json_data.has("token")) {
					bean.uptoken = json_data
							.getString("token");
					}
				}
			
		} catch (Exception e) {
		}
		return bean;
	}

	
	/**
	 * 解析GetMyCoins数据
	 * 
	 * @param result
	 * @return GetMyCoinModel
	 */
	public static GetMyCoinModel getMyCoins(String result) {
		// The balance key here is coins, plural, and there is no top-level coin fallback as in
		// getResult.
		GetMyCoinModel bean = new GetMyCoinModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				
				if (json_data.has("coins")) {
					bean.coins = json_data.getInt("coins");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetActivityList数据
	 * 
	 * @param result
	 * @return GetActivityListModel
	 */
	public static GetActivityListModel getActivityList(String result) {
		// Unlike the parsers above, server_time is read from inside data here, together with the
		// paging values next_start and have_next.
		GetActivityListModel bean = new GetActivityListModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("server_time")) {
					bean.server_time = j_data
							.getLong("server_time");
				}
				if (j_data.has("next_start")) {
					bean.next_start = j_data
							.getLong("next_start");
				}
				// getBoolean accepts a JSON boolean or the strings true and false; any other value
				// throws and skips the items.
				if (j_data.has("have_next")) {
					bean.have_next = j_data
							.getBoolean("have_next");
				}
				// Each item becomes one ActivityListModel in array order; missing keys keep that
				// item's defaults, so an empty object still adds an entry.
				if (j_data.has("items")) {
					List<ActivityListModel> activity_list = new ArrayList<ActivityListModel>();
					JSONArray json_array = j_data
							.getJSONArray("items");
					for (int i = 0; i < json_array.length(); i++) {
						ActivityListModel mActivityListModel = new ActivityListModel();

						// Items must be JSON objects; anything else throws in the cast and the
						// whole list is dropped.
						JSONObject j_item = (JSONObject) json_array.opt(i);

						if (j_item.has("startTime")) {
							mActivityListModel.startTime = j_item
									.getLong("startTime");
						}

						if (j_item.has("endTime")) {
							mActivityListModel.endTime = j_item
									.getLong("endTime");
						}

						if (j_item.has("atype")) {
							mActivityListModel.atype = j_item
									.getInt("atype");
						}
						if (j_item.has("ctype")) {
							mActivityListModel.ctype = j_item
									.getInt("ctype");
						}

						if (j_item.has("content")) {
							mActivityListModel.content = j_item
									.getString("content");
						}
						activity_list.add(mActivityListModel);
					}
					// Assigned only after every item parsed, so one bad item leaves activity_list
					// unset while the paging fields above remain set.
					bean.activity_list = activity_list;
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetThemeList数据
	 * 
	 * @param result
	 * @return GetThemeListModel
	 */
	public static GetThemeListModel getThemeList(String result) {
		// Same paging layout as getActivityList, with each item carrying id, theme_url and
		// use_type.
		GetThemeListModel bean = new GetThemeListModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("server_time")) {
					bean.server_time = j_data
							.getLong("server_time");
				}
				if (j_data.has("next_start")) {
					bean.next_start = j_data
							.getLong("next_start");
				}
				if (j_data.has("have_next")) {
					bean.have_next = j_data
							.getBoolean("have_next");
				}
				if (j_data.has("items")) {
					List<ThemeModel> theme_list = new ArrayList<ThemeModel>();
					JSONArray json_array = j_data
							.getJSONArray("items");
					for (int i = 0; i < json_array.length(); i++) {
						ThemeModel mThemeModel = new ThemeModel();

						JSONObject j_item = (JSONObject) json_array.opt(i);

						if (j_item.has("id")) {
							mThemeModel.id = j_item.getInt("id");
						}

						if (j_item.has("theme_url")) {
							mThemeModel.theme_url = j_item
									.getString("theme_url");
						}

						if (j_item.has("use_type")) {
							mThemeModel.use_type = j_item
									.getInt("use_type");
						}

						theme_list.add(mThemeModel);
					}
					// As with the activity list, the theme list is either complete or unassigned.
					bean.theme_list = theme_list;
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetCoin数据
	 * 
	 * @param result
	 * @return GetCoinModel
	 */
	public static GetCoinModel coin(String result) {
		// Reads coin and login_num from data; server_time comes from the top level and only when
		// data exists.
		GetCoinModel bean = new GetCoinModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if(json_data.has("coin")){
					bean.coin = json_data.getInt("coin");
				}
				
				if(json_data.has("login_num")){
					bean.login_num = json_data.getInt("login_num");
				}
				
			}
		} catch (Exception e) {
		}
		return bean;
	}
	
	/**
	 * 解析checkAppVersion数据
	 * 
	 * @param result
	 * @return CheckAppVersionModel
	 */
	public static CheckAppVersionModel checkAppVersion(String result) {
		// Reads update information from data: token, newest, downurl, version, is_update and a
		// data-level msg.
		CheckAppVersionModel bean = new CheckAppVersionModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");
				if (json_data.has("token")) {
					bean.token = json_data
							.getString("token");
				}
				// newest must be a boolean or the text true or false; other values throw and the
				// remaining fields are skipped.
				if (json_data.has("newest")) {
					bean.newest = json_data
							.getBoolean("newest");
				}
				if (json_data.has("downurl")) {
					bean.downurl = json_data
							.getString("downurl");
				}
				if (json_data.has("version")) {
					bean.version = json_data
							.getString("version");
				}
				// A msg inside data replaces the top-level msg read above, so
				// {"msg":"ok","data":{"msg":"new"}} leaves msg as "new".
				if (json_data.has("msg")) {
					bean.msg = json_data
							.getString("msg");
				}
				if (json_data.has("is_update")) {
					bean.is_update = json_data
							.getInt("is_update");
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}
	
	/**
	 * 解析GetMyDateList数据
	 * 
	 * @param result
	 * @return GetDateListModel
	 */
	public static GetDateListModel dateList(String result) {
		// Parses a paged list in which each item pairs a user_info object with a date_info object,
		// both built by the shared helpers; server_time and the paging values are read inside
		// data.
		GetDateListModel bean = new GetDateListModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("server_time")) {
					bean.server_time = j_data
							.getLong("server_time");
				}
				if (j_data.has("have_next")) {
					bean.have_next = j_data
							.getBoolean("have_next");
				}
				if (j_data.has("next_start")) {
					bean.next_start = j_data
							.getLong("next_start");
				}
				// last_time is read only by this parser among the list parsers.
				if (j_data.has("last_time")) {
					bean.last_time = j_data
							.getLong("last_time");
				}
				if (j_data.has("items")) {
					List<DateModel> date_list = new ArrayList<DateModel>();
					JSONArray json_array = j_data
							.getJSONArray("items");

					for (int i = 0; i < json_array.length(); i++) {
						DateModel mDateModel = new DateModel();
						// A non-object item throws here, and so does any exception from the
						// helpers, which drops the whole list.
						JSONObject j_item = (JSONObject) json_array.opt(i);
						// Either half may be absent; the DateModel is still added with that part
						// unset.
						if (j_item.has("user_info")) {
							mDateModel.mUserInfoModel = getUserInfo(j_item
									.getJSONObject("user_info"));
						}
						if (j_item.has("date_info")) {
							mDateModel.mDateInfoModel = getDateInfo(j_item
									.getJSONObject("date_info"));
						}
						date_list.add(mDateModel);
					}
					// Assigned only after every item parsed, so date_list is either complete or
					// unassigned.
					bean.date_list = date_list;
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}

	/**
	 * Copies each date field that is present into a fresh DateInfoModel. It does not catch, so a
	 * wrongly typed value propagates as JSONException and the caller's catch abandons the response
	 * or list being built.
	 */
	private static DateInfoModel getDateInfo(JSONObject json_date)
			throws JSONException {
		DateInfoModel mDateInfoModel = new DateInfoModel();
		if (json_date.has("comment_num")) {
			mDateInfoModel.comment_num = json_date
					.getInt("comment_num");
		}
		if (json_date.has("date_type")) {
			mDateInfoModel.date_type = json_date
					.getInt("date_type");
		}
		if (json_date.has("date_coin")) {
			mDateInfoModel.date_coin = json_date
					.getInt("date_coin");
		}
		if (json_date.has("create_time")) {
			mDateInfoModel.create_time = json_date
					.getLong("create_time");
		}
		if (json_date.has("date_gender")) {
			mDateInfoModel.date_gender = json_date
					.getInt("date_gender");
		}
		if (json_date.has("date_location")) {
			mDateInfoModel.date_location = json_date
					.getString("date_location");
		}
		if (json_date.has("date_remark")) {
			mDateInfoModel.date_remark = json_date
					.getString("date_remark");
		}
		if (json_date.has("date_picurl")) {
			mDateInfoModel.date_picurl = json_date
					.getString("date_picurl");
		}
		// date_content is read as a number while date_text carries text; a non-numeric
		// date_content throws.
		if (json_date.has("date_content")) {
			mDateInfoModel.date_content = json_date
					.getInt("date_content");
		}
		if (json_date.has("date_text")) {
			mDateInfoModel.date_text = json_date
					.getString("date_text");
		}
		if (json_date.has("apply_num")) {
			mDateInfoModel.apply_num = json_date
					.getInt("apply_num");
		}
		if (json_date.has("id")) {
			mDateInfoModel.id = json_date.getInt("id");
		}
		if (json_date.has("visit_num")) {
			mDateInfoModel.visit_num = json_date
					.getInt("visit_num");
		}
		if (json_date.has("status")) {
			mDateInfoModel.status = json_date.getInt("status");
		}

		return mDateInfoModel;
	}

	/**
	 * 解析Get_OtherRecentDate数据
	 * 
	 * @param result
	 * @return GetDateDetailModel
	 */
	public static GetDateDetailModel get_otherRecentDate(String result) {
		// Reads the common status fields, is_apply, and one DateModel built from the items array
		// inside data.
		GetDateDetailModel bean = new GetDateDetailModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("server_time")) {
					bean.server_time = j_data
							.getLong("server_time");
				}
				if (j_data.has("is_apply")) {
					bean.is_apply = j_data
							.getInt("is_apply");
				}
				if (j_data.has("items")) {
					JSONArray json_array = j_data
							.getJSONArray("items");

					// only the first item is used
					for (int i = 0; i < json_array.length(); i++) {
						DateModel mDateModel = new DateModel();
						JSONObject j_item = (JSONObject) json_array.opt(i);
						if (j_item.has("user_info")) {
							mDateModel.mUserInfoModel = getUserInfo(j_item
									.getJSONObject("user_info"));
						}
						if (j_item.has("date_info")) {
							mDateModel.mDateInfoModel = getDateInfo(j_item
									.getJSONObject("date_info"));
						}
						// The break right after this assignment stops the loop, and with an empty
						// items array this line is never reached, so mDateModel keeps its default.
						bean.mDateModel = mDateModel;
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析GetDateDetail数据
	 * 
	 * @param result
	 * @return GetDateDetailModel
	 */
	public static GetDateDetailModel get_date_detail(String result) {
		// Here user_info and date_info sit directly under data instead of inside an items array.
		GetDateDetailModel bean = new GetDateDetailModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				// The DateModel is created up front and assigned whenever data exists, even if
				// both parts are missing, but not if a helper throws first.
				DateModel mDateModel = new DateModel();
				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("server_time")) {
					bean.server_time = j_data
							.getLong("server_time");
				}
				
				if (j_data.has("is_apply")) {
					bean.is_apply = j_data
							.getInt("is_apply");
				}

				if (j_data.has("user_info")) {
					mDateModel.mUserInfoModel = getUserInfo(j_data
							.getJSONObject("user_info"));
					
				}
				if (j_data.has("date_info")) {
					mDateModel.mDateInfoModel = getDateInfo(j_data
							.getJSONObject("date_info"));
				}

				bean.mDateModel = mDateModel;
			}
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析CommentList数据
	 * 
	 * @param result
	 * @return GetCommentListModel
	 */
	public static GetCommentListModel commentList(String result) {
		// Parses a paged comment list; server_time comes from the top level while the paging
		// values come from data.
		GetCommentListModel bean = new GetCommentListModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}

				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("have_next")) {
					bean.have_next = j_data
							.getBoolean("have_next");
				}
				if (j_data.has("next_start")) {
					bean.next_start = j_data
							.getLong("next_start");
				}
				if (j_data.has("items")) {
					List<CommentModel> comment_list = new ArrayList<CommentModel>();
					JSONArray json_array = j_data
							.getJSONArray("items");

					for (int i = 0; i < json_array.length(); i++) {
						CommentModel mCommentModel = new CommentModel();
						JSONObject j_item = (JSONObject) json_array.opt(i);
						// The commenter's user record is built by getUserInfo, so its failure
						// drops the whole comment list.
						if (j_item.has("user_info")) {
							mCommentModel.mUserInfoModel = getUserInfo(j_item
									.getJSONObject("user_info"));
						}
						if (j_item.has("id")) {
							mCommentModel.id = j_item
									.getInt("id");
						}
						if (j_item.has("d_id")) {
							mCommentModel.d_id = j_item
									.getInt("d_id");
						}
						if (j_item.has("reply_uin")) {
							mCommentModel.reply_uin = j_item
									.getInt("reply_uin");
						}
						if (j_item.has("reply_nickname")) {
							mCommentModel.reply_nickname = j_item
									.getString("reply_nickname");
						}
						if (j_item.has("content")) {
							mCommentModel.content = j_item
									.getString("content");
						}
						if (j_item.has("create_time")) {
							mCommentModel.create_time = j_item
									.getLong("create_time");
						}
						// Each comment may carry its own server_time, kept apart from the
						// response-level one read above.
						if (j_item.has("server_time")) {
							mCommentModel.server_time = j_item
									.getLong("server_time");
						}
						comment_list.add(mCommentModel);
					}
					// Assigned only after every comment parsed, so the list is complete or
					// unassigned.
					bean.comment_list = comment_list;
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}

	/**
	 * 解析GetNearPersonList数据
	 * 
	 * @param result
	 * @return GetNearPersonListModel
	 */
	public static GetNearPersonListModel near(String result) {
		// Each element of items is itself a user object passed whole to getUserInfo, unlike
		// dateList where the user sits under user_info.
		GetNearPersonListModel bean = new GetNearPersonListModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject
					.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}

				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("have_next")) {
					bean.have_next = j_data
							.getBoolean("have_next");
				}
				if (j_data.has("next_start")) {
					bean.next_start = j_data
							.getLong("next_start");
				}
				if (j_data.has("items")) {
					List<UserInfoModel> person_list = new ArrayList<UserInfoModel>();
					JSONArray json_array = j_data
							.getJSONArray("items");
					for (int i = 0; i < json_array.length(); i++) {
						JSONObject j_item = (JSONObject) json_array.opt(i);
						// Elements must be JSON objects; a failing element or helper drops
						// person_list entirely while the paging fields stay set.
						person_list.add(getUserInfo(j_item));
					}
					bean.person_list = person_list;
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}

	/**
	 * 解析ContactList数据
	 * 
	 * @param result
	 * @return GetContactListModel
	 */
	public static GetContactListModel contact_list(String result) {
		// Same shape and parsing as near, stored in contact_list instead of person_list.
		GetContactListModel bean = new GetContactListModel();
		try {
			JSONObject jsonObject = new JSONObject(result);

			bean.retcode = jsonObject
					.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}

				JSONObject j_data = jsonObject
						.getJSONObject("data");
				if (j_data.has("have_next")) {
					bean.have_next = j_data
							.getBoolean("have_next");
				}
				if (j_data.has("next_start")) {
					bean.next_start = j_data
							.getLong("next_start");
				}
				if (j_data.has("items")) {
					List<UserInfoModel> contact_list = new ArrayList<UserInfoModel>();
					JSONArray json_array = j_data
							.getJSONArray("items");
					for (int i = 0; i < json_array.length(); i++) {
						JSONObject j_item = (JSONObject) json_array.opt(i);
						// A failing element or helper leaves contact_list unassigned while the
						// paging fields stay set.
						contact_list.add(getUserInfo(j_item));
					}
					bean.contact_list = contact_list;
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}

	/**
	 * Builds a UserInfoModel from one user object, descending into infos, labels, interests,
	 * questions, sound_infos, phos and visits when present. It does not catch, so the first
	 * wrongly typed value ends the whole record and whatever parser called it.
	 */
	private static UserInfoModel getUserInfo(JSONObject json_data_user)
			throws JSONException {
		UserInfoModel mUserInfoModel = new UserInfoModel();

		// invite_code is read at this level first and replaced by infos.invite_code when that
		// exists, so the nested value wins.
		if (json_data_user.has("invite_code")) {
			mUserInfoModel.invite_code = json_data_user
					.getString("invite_code");
		}

		if (json_data_user.has("infos")) {
			JSONObject infos_json = json_data_user
					.getJSONObject("infos");
			if (infos_json.has("income")) {
				mUserInfoModel.income = infos_json
						.getInt("income");
			}
			if (infos_json.has("constellat")) {
				mUserInfoModel.constellat = infos_json
						.getString("constellat");
			}
			if (infos_json.has("signature")) {
				mUserInfoModel.signature = infos_json
						.getString("signature");
			}
			if (infos_json.has("birth_date")) {
				mUserInfoModel.birth_date = infos_json
						.getString("birth_date");
			}
			if (infos_json.has("work_area")) {
				mUserInfoModel.work_area = infos_json
						.getString("work_area");
			}
			if (infos_json.has("job")) {
				mUserInfoModel.job = infos_json.getInt("job");
			}
			if (infos_json.has("freq_place")) {
				mUserInfoModel.freq_place = infos_json
						.getString("freq_place");
			}
			if (infos_json.has("age")) {
				mUserInfoModel.age = infos_json.getInt("age");
			}
			if (infos_json.has("invite_code")) {
				mUserInfoModel.invite_code = infos_json
						.getString("invite_code");
			}

		}

		if (json_data_user.has("labels")) {
			ArrayList<String> labels = new ArrayList<String>();
			JSONArray label_array = json_data_user
					.getJSONArray("labels");
			for (int i = 0; i < label_array.length(); i++) {
				// Appending an empty string turns each element, number or string, into its text,
				// so 7 becomes "7" and a JSON null element becomes the text null.
				String label = label_array.opt(i) + "";
				labels.add(label);
			}
			mUserInfoModel.labels = labels;
		}

		if (json_data_user.has("interests")) {
			// The InterestModel is attached whenever interests exists, even when none of its six
			// lists is present.
			InterestModel mInterestModel = new InterestModel();
			JSONObject interests_obj = json_data_user
					.getJSONObject("interests");
			// Each interest category follows the label pattern: elements become strings by
			// concatenation and the list replaces the model field only when its key exists.
			if (interests_obj.has("musics")) {
				ArrayList<String> musics = new ArrayList<String>();
				JSONArray music_array = interests_obj
						.getJSONArray("musics");
				for (int i = 0; i < music_array.length(); i++) {
					String music = music_array.opt(i) + "";
					musics.add(music);
				}
				mInterestModel.musics = musics;
			}
			if (interests_obj.has("travels")) {
				ArrayList<String> travels = new ArrayList<String>();
				JSONArray travel_array = interests_obj
						.getJSONArray("travels");
				for (int i = 0; i < travel_array.length(); i++) {
					String travel = travel_array.opt(i) + "";
					travels.add(travel);
				}
				mInterestModel.travels = travels;
			}
			if (interests_obj.has("movies")) {
				ArrayList<String> movies = new ArrayList<String>();
				JSONArray movie_array = interests_obj
						.getJSONArray("movies");
				for (int i = 0; i < movie_array.length(); i++) {
					String movie = movie_array.opt(i) + "";
					movies.add(movie);
				}
				mInterestModel.movies = movies;
			}
			if (interests_obj.has("sports")) {
				ArrayList<String> sports = new ArrayList<String>();
				JSONArray sport_array = interests_obj
						.getJSONArray("sports");
				for (int i = 0; i < sport_array.length(); i++) {
					String sport = sport_array.opt(i) + "";
					sports.add(sport);
				}
				mInterestModel.sports = sports;
			}
			if (interests_obj.has("foods")) {
				ArrayList<String> foods = new ArrayList<String>();
				JSONArray food_array = interests_obj
						.getJSONArray("foods");
				for (int i = 0; i < food_array.length(); i++) {
					String food = food_array.opt(i) + "";
					foods.add(food);
				}
				mInterestModel.foods = foods;
			}
			if (interests_obj.has("cartoons")) {
				ArrayList<String> cartoons = new ArrayList<String>();
				JSONArray cartoon_array = interests_obj
						.getJSONArray("cartoons");
				for (int i = 0; i < cartoon_array.length(); i++) {
					String cartoon = cartoon_array.opt(i) + "";
					cartoons.add(cartoon);
				}
				mInterestModel.cartoons = cartoons;
			}
			mUserInfoModel.mInterestModel = mInterestModel;
		}

		if (json_data_user.has("uin")) {
			mUserInfoModel.uin = json_data_user.getInt("uin");
		}
		if (json_data_user.has("questions")) {
			List<QuestionModel> questions = new ArrayList<QuestionModel>();
			JSONArray question_array = json_data_user
					.getJSONArray("questions");
			for (int i = 0; i < question_array.length(); i++) {
				QuestionModel mQuestionModel = new QuestionModel();
				// Question entries must be objects; any other value throws and ends the whole user
				// record.
				JSONObject question_obj = (JSONObject) question_array.opt(i);
				if (question_obj.has("content")) {
					mQuestionModel.content = question_obj
							.getString("content");
				}
				if (question_obj.has("answer")) {
					mQuestionModel.answer = question_obj
							.getString("answer");
				}
				questions.add(mQuestionModel);
			}
			mUserInfoModel.questions = questions;
		}
		if (json_data_user.has("is_auth_offline")) {
			mUserInfoModel.is_auth_offline = json_data_user
					.getInt("is_auth_offline");
		}
		if (json_data_user.has("auth_pic_url")) {
			mUserInfoModel.auth_pic_url = json_data_user
					.getString("auth_pic_url");
		}
		if (json_data_user.has("vip_type")) {
			mUserInfoModel.vip_type = json_data_user
					.getInt("vip_type");
		}
		if (json_data_user.has("is_vip")) {
			mUserInfoModel.is_vip = json_data_user
					.getInt("is_vip");
		}
		if (json_data_user.has("vip_e_time")) {
			mUserInfoModel.vip_e_time = json_data_user
					.getLong("vip_e_time");
		}
		if (json_data_user.has("is_attache")) {
			mUserInfoModel.is_attache = json_data_user
					.getInt("is_attache");
		}
		if (json_data_user.has("attache_mobile")) {
			mUserInfoModel.attache_mobile = json_data_user
					.getString("attache_mobile");
		}
		if (json_data_user.has("is_sys_user")) {
			mUserInfoModel.is_sys_user = json_data_user
					.getInt("is_sys_user");
		}
		if (json_data_user.has("distance")) {
			mUserInfoModel.distance = json_data_user
					.getInt("distance");
		}
		if (json_data_user.has("logo_url")) {
			mUserInfoModel.logo_url = json_data_user
					.getString("logo_url");
		}
		if (json_data_user.has("s_logo_url")) {
			mUserInfoModel.s_logo_url = json_data_user
					.getString("s_logo_url");
		}
		if (json_data_user.has("update_time")) {
			mUserInfoModel.update_time = json_data_user
					.getLong("update_time");
		}
		if (json_data_user.has("nick_name")) {
			mUserInfoModel.nick_name = json_data_user
					.getString("nick_name");
		}
		if (json_data_user.has("genter")) {
			mUserInfoModel.genter = json_data_user
					.getInt("genter");
		}
		if (json_data_user.has("theme")) {
			mUserInfoModel.theme = json_data_user
					.getInt("theme");
		}
		// sound_infos must be an object; its url and time are both optional, and the
		// SoundInfoModel is attached even when both are missing.
		if (json_data_user.has("sound_infos")) {
			JSONObject json_sound = json_data_user
					.getJSONObject("sound_infos");
			SoundInfoModel mSoundInfoModel = new SoundInfoModel();
			if (json_sound.has("url")) {
				mSoundInfoModel.url = json_sound
						.getString("url");
			}
			if (json_sound.has("time")) {
				mSoundInfoModel.time = json_sound
						.getInt("time");
			}
			mUserInfoModel.mSoundInfoModel = mSoundInfoModel;
		}
		// Photos keep their array order; each entry must be an object, and missing keys keep that
		// photo's defaults.
		if (json_data_user.has("phos")) {
			ArrayList<PhotoModel> phos = new ArrayList<PhotoModel>();
			JSONArray pho_array = json_data_user
					.getJSONArray("phos");
			for (int i = 0; i < pho_array.length(); i++) {
				PhotoModel mPhotoModel = new PhotoModel();
				JSONObject j_pic = (JSONObject) pho_array.opt(i);
				if (j_pic.has("id")) {
					mPhotoModel.id = j_pic.getInt("id");
				}
				if (j_pic.has("photo_url")) {
					mPhotoModel.photo_url = j_pic
							.getString("photo_url");
				}
				if (j_pic.has("s_photo_url")) {
					mPhotoModel.s_photo_url = j_pic
							.getString("s_photo_url");
				}
				phos.add(mPhotoModel);
			}
			mUserInfoModel.phos = phos;
		}
		// Visitors are parsed by recursion, so each may carry its own nested visits, as deep as
		// the JSON nests them.
		if (json_data_user.has("visits")) {
			ArrayList<UserInfoModel> visits = new ArrayList<UserInfoModel>();
			JSONArray visit_array = json_data_user
					.getJSONArray("visits");
			for (int i = 0; i < visit_array.length(); i++) {
				UserInfoModel visit = new UserInfoModel();
				// A visit that is not an object throws here and ends the entire user, not just its
				// visits list.
				JSONObject j_visit = (JSONObject) visit_array.opt(i);
				visit = getUserInfo(j_visit);
				visits.add(visit);
			}
			mUserInfoModel.visits = visits;
		}
		return mUserInfoModel;

	}

	/**
	 * 解析Myself数据
	 * 
	 * @param result
	 * @return GetMyselfModel
	 */
	public static GetMyselfModel getMyself(String result) {
		// Builds the current user's profile from data.user_infos plus data.coins, with invite_code
		// taken from the top level.
		GetMyselfModel bean = new GetMyselfModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				// invite_code is read from the top level, not from data, and only when data
				// exists.
				if (jsonObject.has("invite_code")) {
					bean.invite_code = jsonObject
							.getString("invite_code");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");

				// A fresh model is kept when user_infos is missing, so coins can still be reported
				// on an otherwise empty profile.
				UserInfoModel mUserInfoModel = new UserInfoModel();

				if (json_data.has("user_infos")) {
					JSONObject json_data_user = json_data
							.getJSONObject("user_infos");

					mUserInfoModel = getUserInfo(json_data_user);
					
					// A top-level invite_code that ConfigUtil.isEmpty reports as non-empty
					// replaces whatever getUserInfo found in the user object or its infos.
					if (!ConfigUtil.isEmpty(bean.invite_code)) {
						mUserInfoModel.invite_code = bean.invite_code;
					}
				}
				// coins is set after the user is parsed, so it is not overwritten by getUserInfo.
				if (json_data.has("coins")) {
					mUserInfoModel.coins = json_data
							.getInt("coins");
				}
				// Assigned only after coins is read, so a bad coins value leaves mUserInfoModel
				// unset even if the user parsed.
				bean.mUserInfoModel = mUserInfoModel;
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}

	/**
	 * 解析home数据
	 * 
	 * @param result
	 * @return GetMyselfModel
	 */
	public static GetMyselfModel home(String result) {
		// Treats data itself as the user object, unlike getMyself which looks under user_infos; no
		// coins or invite_code override is applied.
		GetMyselfModel bean = new GetMyselfModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");

				// If getUserInfo throws, mUserInfoModel stays unset while retcode, msg and
				// server_time remain.
				UserInfoModel mUserInfoModel = getUserInfo(json_data);

				bean.mUserInfoModel = mUserInfoModel;
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}
	
	/**
	 * 解析getUserSimpleInfo数据
	 * 
	 * @param result
	 * @return GetMyselfModel
	 */
	public static GetMyselfModel getUserSimpleInfo(String result) {
		// Parses exactly as home does: the data object is handed whole to getUserInfo.
		GetMyselfModel bean = new GetMyselfModel();
		try {
			JSONObject jsonObject = new JSONObject(result);
			bean.retcode = jsonObject.getInt("retcode");
			if (jsonObject.has("msg")) {
				bean.msg = jsonObject.getString("msg");
			}
			if (jsonObject.has("data")) {
				if (jsonObject.has("server_time")) {
					bean.server_time = jsonObject
							.getLong("server_time");
				}
				JSONObject json_data = jsonObject
						.getJSONObject("data");

				UserInfoModel mUserInfoModel = getUserInfo(json_data);

				bean.mUserInfoModel = mUserInfoModel;
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}

	/**
	 * Looks up a city name by its id in a bare array of province objects, each holding a cityList,
	 * comparing location with cityId read through getString.
	 */
	public static String getCityNameFormLoc(String result, String location) {
		// Stays empty when no city matches, when result is not a JSON array or when a lookup
		// throws.
		String city_name = "";
		try {
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				// Province entries must be JSON objects; any other entry throws and ends the
				// search with whatever name was found so far.
				JSONObject p_j = (JSONObject) array.opt(i);
				if (p_j.has("cityList")) {
					JSONArray city_array = p_j
							.getJSONArray("cityList");
					for (int j = 0; j < city_array.length(); j++) {
						JSONObject c_j = (JSONObject) city_array.opt(j);
						if (c_j.has("cityId")) {
							// A null location throws here, and the exception is caught, so the
							// empty name is returned.
							if (location.equals(c_j
									.getString("cityId"))) {
								// If the matching entry has no cityName, getString throws and the
								// name found before, if any, is returned.
								city_name = c_j
										.getString("cityName");
								// break leaves only the city loop; the outer loop keeps scanning,
								// so if a later province has the same cityId its name replaces
								// this one.
								break;
							}
						}
					}
				}
			}

		} catch (Exception e) {
			e.getStackTrace();
		}
		return city_name;

	}

	/**
	 * Reverse of getCityNameFormLoc: finds the cityId whose cityName equals city, returning an
	 * empty string on no match or failure.
	 */
	public static String getLocationFormCityName(String result, String city) {
		String location = "";
		try {
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				JSONObject p_j = (JSONObject) array.opt(i);
				if (p_j.has("cityList")) {
					JSONArray city_array = p_j
							.getJSONArray("cityList");
					for (int j = 0; j < city_array.length(); j++) {
						JSONObject c_j = (JSONObject) city_array.opt(j);
						if (c_j.has("cityName")) {
							if (city.equals(c_j
									.getString("cityName"))) {
								location = c_j.getString("cityId");
								// As in getCityNameFormLoc, break exits only the city loop, so a
								// duplicate name in a later province replaces this id.
								break;
							}
						}
					}
				}
			}

		} catch (Exception e) {
			e.getStackTrace();
		}
		return location;

	}

	/**
	 * Flattens the province array into one list of cities tagged with their province and a pinyin
	 * sort key, plus a separate list of hot cities keyed by #.
	 */
	public static GetCityListModel getCityList(boolean show_all, String result) {
		GetCityListModel bean = new GetCityListModel();
		try {
			JSONArray array = new JSONArray(result);
			ArrayList<CityModel> city_list = new ArrayList<CityModel>();
			ArrayList<CityModel> hot_city_list = new ArrayList<CityModel>();
			// Declared outside the province loop, so a province missing either key inherits the
			// previous province's value; if no province before it had provinceId, -1 is used.
			String provinceName = "";
			int provinceId = -1;
			for (int i = 0; i < array.length(); i++) {
				JSONObject p_j = (JSONObject) array.opt(i);
				if (p_j.has("provinceName")) {
					provinceName = p_j.getString("provinceName");
				}
				if (p_j.has("provinceId")) {
					provinceId = p_j.getInt("provinceId");
				}
				
				if (p_j.has("cityList")) {
					JSONArray city_array = p_j
							.getJSONArray("cityList");
					for (int j = 0; j < city_array.length(); j++) {

						CityModel model = new CityModel();
						JSONObject c_j = (JSONObject) city_array.opt(j);
						model.provinceName = provinceName;
						model.provinceId = provinceId;
						if (c_j.has("cityEnName")) {
							model.cityEnName = c_j
									.getString("cityEnName");
						}
						if (c_j.has("cityName")) {
							model.cityName = c_j
									.getString("cityName");
						}
						if (c_j.has("cityId")) {
							// cityId is read as an int here, unlike the two lookup methods above
							// which read it through getString.
							model.cityId = c_j.getInt("cityId");
						}
						if (c_j.has("isHot")) {
							model.isHot = c_j
									.getBoolean("isHot");
						}
						if (c_j.has("hasLocal")) {
							model.hasLocal = c_j
									.getBoolean("hasLocal");
						}
						// Hot cities get a separate copy because the # key set here must not
						// replace the pinyin key that the original receives just below.
						if (model.isHot) {
							CityModel model_hot = new CityModel();
							model_hot.NameSort = "#";
							model_hot.provinceName = model.provinceName;
							model_hot.provinceId = model.provinceId;
							model_hot.cityEnName = model.cityEnName;
							model_hot.cityName = model.cityName;
							model_hot.cityId = model.cityId;
							model_hot.hasLocal = model.hasLocal;
							hot_city_list.add(model_hot);
						}
						// The key is computed from cityName after the copy, so the hot copy never
						// carries it; a city without cityName passes the model default to
						// ConfigUtil.
						model.NameSort = ConfigUtil
								._getPinYinHeadChar(model.cityName);
						city_list.add(model);
					}
				}

			}
			// Assigned only after all provinces are read, so any exception leaves the model's own
			// city_list untouched.
			bean.city_list = city_list;
			// With show_all, a fixed 全国 entry with the # key is added before any hot city.
			if (show_all) {
				bean.hot_city_list.add(new CityModel("#", "全国", 0, true));
			}
			// Hot cities are appended to the model's existing hot_city_list rather than replacing
			// it, and only when every province parsed.
			bean.hot_city_list.addAll(hot_city_list);
		} catch (Exception e) {
			e.getStackTrace();
		}
		return bean;
	}
}
