// Stand-in for the app's backend (the "api.*" methods on http://api.example/1/rest): every method the
// app calls, with real state in memory, answering in the shapes that JsonUtils reads.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Models.Comment;
import server.Models.DateRec;
import server.Models.Photo;
import server.Models.User;

class RestApi {

	// 返回码
	static final int OK = 0;
	static final int ERR_PARAM = 10001;
	static final int ERR_ACCOUNT = 10002;
	static final int ERR_CODE = 10003;
	static final int ERR_EXISTS = 10004;
	static final int ERR_NOT_FOUND = 10005;
	static final int ERR_DENIED = 10006;
	static final int ERR_COIN = 10033;
	static final int NOT_REGISTERED = 9996;
	static final int BAD_TOKEN = 9999;

	// 魅力豆数额
	static final int START_COINS = 100;
	static final int DAILY_COIN = 5;
	static final int COMMENT_REWARD = 1;
	static final int APPLY_REWARD = 2;
	static final int INFO_REWARD = 5;
	static final int PUBLISH_REWARD = 5;
	static final int VIEW_MOBILE_VIP = 10;
	static final int VIEW_MOBILE_NOT_VIP = 20;

	/** 不需要登录的方法 */
	private static final Set<String> NO_LOGIN = new HashSet<String>();
	static {
		String[] names = { "register", "registerThirdparty", "login", "thirdpartyLogin", "forgetPwd",
				"checknickname", "checkAppVersion" };
		for (String n : names) {
			NO_LOGIN.add(n);
		}
	}

	private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	private final List<DateRec> dates = new ArrayList<DateRec>();
	private final List<Comment> comments = new ArrayList<Comment>();
	private final Map<String, Integer> tokens = new HashMap<String, Integer>();
	private final Map<String, Integer> imTokens = new HashMap<String, Integer>();
	private final Set<String> qiniuTokens = new HashSet<String>();
	private final Map<String, String> codes = new HashMap<String, String>();
	final List<String> feedbacks = new ArrayList<String>();
	final List<int[]> reports = new ArrayList<int[]>(); // {uin, fuin, type}
	private final Random random = new Random();
	private int nextUin = 10001, nextDateId = 1, nextCommentId = 1, nextPhotoId = 1, nextOrder = 1;

	// ---------------------------------------------------------------- 入口

	/** 处理一次 /1/rest 请求, 返回 JSON 正文 */
	synchronized String call(Map<String, String> form) {
		long now = System.currentTimeMillis() / 1000; // 秒 (ConfigUtil 按秒显示 create_time / update_time)
		String api = form.get("api") == null ? "" : form.get("api");
		String method = api.substring(api.lastIndexOf('.') + 1);
		JsonObject d = parseData(form.get("data"));
		Reply r = new Reply(now);
		User me = tokens.containsKey(form.get("token")) ? users.get(tokens.get(form.get("token"))) : null;
		if (api.equals("api.RongyunService.token") && !empty(s(d, "token"))) {
			me = tokens.containsKey(s(d, "token")) ? users.get(tokens.get(s(d, "token"))) : null;
		}
		boolean needLogin = !NO_LOGIN.contains(method) && !api.startsWith("api.GetSmsCodeService.");
		if (needLogin && me == null) {
			return r.error(BAD_TOKEN, "登录已失效，请重新登录").json();
		}
		if (me != null && has(d, "lat") && has(d, "lng") && (dbl(d, "lat") != 0 || dbl(d, "lng") != 0)) {
			me.hasLoc = true;
			me.lat = dbl(d, "lat");
			me.lng = dbl(d, "lng");
			me.updateTime = now;
		}
		if (api.startsWith("api.GetSmsCodeService.")) {
			smsCode(method, d, r);
			return r.json();
		}
		dispatch(api, me, d, form, r, now);
		return r.json();
	}

	private void dispatch(String api, User me, JsonObject d, Map<String, String> form, Reply r, long now) {
		if (api.equals("api.UserInfoService.register")) {
			register(d, r, now);
		} else if (api.equals("api.UserInfoService.registerThirdparty")) {
			registerThirdparty(d, r, now);
		} else if (api.equals("api.UserInfoService.login")) {
			User u = byAccount(s(d, "account"));
			if (u == null || u.pwd == null || !u.pwd.equalsIgnoreCase(str(s(d, "pwd")))) {
				r.error(ERR_ACCOUNT, "账号或密码错误");
			} else {
				r.ok().put("token", newToken(u));
			}
		} else if (api.equals("api.UserInfoService.thirdpartyLogin")) {
			User u = byOpenid(s(d, "openid"), i(d, "type", 0));
			if (u == null) {
				r.error(NOT_REGISTERED, "该账号尚未注册");
			} else {
				r.ok().put("token", newToken(u));
			}
		} else if (api.equals("api.UserInfoService.forgetPwd")) {
			User u = byAccount(s(d, "account"));
			if (u == null) {
				r.error(ERR_ACCOUNT, "该账号未注册");
			} else if (empty(s(d, "pwd"))) {
				r.error(ERR_PARAM, "请输入新密码");
			} else if (checkCode(u.account, s(d, "code"), r)) {
				u.pwd = s(d, "pwd");
				r.ok();
			}
		} else if (api.equals("api.UserInfoService.modifyPwd")) {
			if (me.pwd == null || !me.pwd.equalsIgnoreCase(str(s(d, "old_pwd")))) {
				r.error(ERR_ACCOUNT, "原密码错误");
			} else if (empty(s(d, "new_pwd"))) {
				r.error(ERR_PARAM, "请输入新密码");
			} else {
				me.pwd = s(d, "new_pwd");
				r.ok();
			}
		} else if (api.equals("api.UserInfoService.checknickname")) {
			String nick = s(d, "nick_name");
			r.ok().put("exist", empty(nick) ? -1 : byNick(nick) != null ? 1 : 0);
		} else if (api.equals("api.UserInfoService.logout")) {
			tokens.remove(form.get("token"));
			r.ok();
		} else if (api.equals("api.UserInfoService.getMyself")) {
			r.ok().put("user_infos", Models.user(me, me, users, true));
			r.data.put("coins", me.coins);
			r.top.put("invite_code", me.inviteCode);
		} else if (api.equals("api.UserInfoService.userHome") || api.equals("api.UserInfoService.getUserInfo")
				|| api.equals("api.UserInfoService.getUserSimpleInfo")) {
			User f = users.get(i(d, "fuin", 0));
			if (f == null) {
				r.error(ERR_NOT_FOUND, "用户不存在");
				return;
			}
			boolean home = !api.endsWith("getUserSimpleInfo");
			if (home && f != me) {
				f.visitors.remove((Integer) me.uin);
				f.visitors.addFirst(me.uin);
				while (f.visitors.size() > 20) {
					f.visitors.removeLast();
				}
			}
			r.ok().putAll(Models.user(f, me, users, home));
		} else if (api.equals("api.UserInfoService.modify")) {
			modifyInfo(me, d, r);
		} else if (api.equals("api.UserInfoService.attMobile")) {
			String mobile = s(d, "mobile");
			User owner = byMobile(mobile);
			if (empty(mobile)) {
				r.error(ERR_PARAM, "请输入手机号");
			} else if (owner != null && owner != me) {
				r.error(ERR_EXISTS, "该手机号已被绑定");
			} else if (checkCode(mobile, s(d, "code"), r)) {
				me.mobile = mobile;
				r.ok();
			}
		} else if (api.equals("api.UserInfoService.unAttMobile")) {
			me.mobile = null;
			r.ok();
		} else if (api.equals("api.UserInfoService.setSound")) {
			me.soundUrl = s(d, "url");
			me.soundTime = i(d, "time", 0);
			r.ok();
		} else if (api.equals("api.UserInfoService.setTheme")) {
			me.theme = i(d, "id", 0);
			r.ok();
		} else if (api.equals("api.UserInfoService.getThemeList")) {
			List<Object> themes = new ArrayList<Object>();
			for (int id = 1; id <= ApiServer.THEME_COUNT; id++) {
				themes.add(Models.map("id", id, "theme_url", ApiServer.MEDIA + "theme/" + id + ".png", "use_type", 0));
			}
			r.ok().put("items", page(themes, d, r));
		} else if (api.equals("api.RongyunService.token")) {
			String im = null;
			for (Map.Entry<String, Integer> e : imTokens.entrySet()) {
				if (e.getValue() == me.uin) {
					im = e.getKey();
				}
			}
			if (im == null) {
				im = "im-" + randomHex(16);
				imTokens.put(im, me.uin);
			}
			r.ok().put("token", im);
		} else if (api.equals("api.SystemMsgService.checkAppVersion")) {
			String newest = System.getProperty("server.newest_version", "1.0");
			String sent = has(d, "app_version") ? s(d, "app_version") : form.get("app_version");
			if (compareVersion(sent, newest) >= 0) {
				r.ok().put("newest", true);
			} else {
				r.ok().put("newest", false);
				r.data.put("version", newest);
				r.data.put("downurl", System.getProperty("server.download_url", ApiServer.MEDIA + "app.apk"));
				r.data.put("is_update", Boolean.getBoolean("server.force_update") ? 2 : 1);
				r.data.put("msg", "发现新版本 " + newest);
			}
		} else if (api.equals("api.SystemMsgService.getDict")) {
			r.ok().put("coin", me.coins);
			r.top.put("coin", me.coins);
			r.data.put("view_mobile_vip", VIEW_MOBILE_VIP);
			r.data.put("view_mobile_not_vip", VIEW_MOBILE_NOT_VIP);
		} else if (api.equals("api.UserFeedbackService.feedback")) {
			if (empty(s(d, "content"))) {
				r.error(ERR_PARAM, "请输入反馈内容");
			} else {
				feedbacks.add(s(d, "content"));
				r.ok();
			}
		} else if (api.equals("api.UploadPicService.getQiniuToken")) {
			String t = "qn-" + randomHex(16);
			qiniuTokens.add(t);
			r.ok().put("token", t);
		} else if (api.equals("api.UserAccountService.myCoin")) {
			r.ok().put("coins", me.coins);
		} else if (api.equals("api.GetCoinService.coin")) {
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now * 1000));
			int given = 0;
			if (!today.equals(me.coinDay)) {
				me.coinDay = today;
				me.loginNum++;
				me.coins += DAILY_COIN;
				given = DAILY_COIN;
			}
			r.ok().put("coin", given);
			r.data.put("login_num", me.loginNum);
		} else if (api.equals("api.UserPayService.pay")) {
			pay(me, d, r);
		} else if (api.equals("api.UserShopService.order")) {
			int goods = i(d, "goods_type", 1);
			double[] prices = { 6, 30, 98, 198, 298, 698 };
			r.ok().put("order_id", "DT" + now + "-" + nextOrder++);
			r.data.put("price", prices[Math.max(0, Math.min(prices.length, goods) - 1)]);
		} else if (api.equals("api.ActivityService.list")) {
			List<Object> items = new ArrayList<Object>();
			for (int id = 1; id <= Math.min(Integer.getInteger("server.ad_count", ApiServer.AD_COUNT), ApiServer.AD_COUNT); id++) {
				items.add(Models.map("startTime", now - 86400, "endTime", now + 30 * 86400,
						"atype", 2, "ctype", 1, "content", ApiServer.MEDIA + "ad/" + id + ".png"));
			}
			r.ok().put("items", page(items, d, r));
		} else if (api.equals("api.ReportService.report")) {
			reports.add(new int[] { me.uin, i(d, "fuin", 0), i(d, "type", 0) });
			r.ok();
		} else if (api.startsWith("api.UserBlackListService.") || api.startsWith("api.UserAddressbookService.")) {
			people(api, me, d, r);
		} else if (api.equals("api.LBSService.location")) {
			r.ok();
		} else if (api.equals("api.LBSService.near")) {
			near(me, d, r);
		} else if (api.startsWith("api.UserPhoService.")) {
			photos(api, me, d, r);
		} else if (api.startsWith("api.CommentService.")) {
			commentApi(api, me, d, r, now);
		} else if (api.startsWith("api.DatesService.") || api.startsWith("api.UserManagerDatesService.")
				|| api.startsWith("api.ApplyService.")) {
			dateApi(api, me, d, r, now);
		} else {
			r.error(ERR_PARAM, "未知接口: " + api);
		}
	}

	// ---------------------------------------------------------------- 账号

	/** GetSmsCodeService.*: 生成 6 位验证码并"发送"(打印) */
	private void smsCode(String method, JsonObject d, Reply r) {
		String account = has(d, "mobile") ? s(d, "mobile") : s(d, "account");
		if (empty(account)) {
			r.error(ERR_PARAM, "请输入手机号或邮箱");
			return;
		}
		User u = byAccount(account);
		if (method.startsWith("getReg") && u != null) {
			r.error(ERR_EXISTS, "该账号已注册");
			return;
		}
		if (method.startsWith("getPwd") && u == null) {
			r.error(ERR_ACCOUNT, "该账号未注册");
			return;
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(account, code);
		System.out.println("SMS code for " + account + ": " + code);
		r.ok();
	}

	/** 核对验证码, 正确时作废; 错误时写入错误返回 */
	private boolean checkCode(String account, String code, Reply r) {
		String sent = account == null ? null : codes.get(account);
		if (sent == null || !sent.equals(code)) {
			r.error(ERR_CODE, "验证码错误");
			return false;
		}
		codes.remove(account);
		return true;
	}

	String lastCode(String account) {
		synchronized (this) {
			return codes.get(account);
		}
	}

	private void register(JsonObject d, Reply r, long now) {
		String account = s(d, "account");
		int type = i(d, "type", 1);
		if (empty(account) || empty(s(d, "pwd"))) {
			r.error(ERR_PARAM, "请输入账号和密码");
		} else if (byAccount(account) != null) {
			r.error(ERR_EXISTS, "该账号已注册");
		} else if (!checkNick(s(d, "nick_name"), r)) {
			return;
		} else if (type != 2 && !checkCode(account, s(d, "code"), r)) {
			return;
		} else {
			User u = newUser(d, now);
			u.account = account;
			u.type = type;
			u.pwd = s(d, "pwd");
			r.ok().put("token", newToken(u));
			r.data.put("coin", u.coins);
		}
	}

	private void registerThirdparty(JsonObject d, Reply r, long now) {
		String openid = s(d, "openid");
		int type = i(d, "type", 0);
		if (empty(openid)) {
			r.error(ERR_PARAM, "缺少 openid");
		} else if (byOpenid(openid, type) != null) {
			r.error(ERR_EXISTS, "该账号已注册");
		} else if (checkNick(s(d, "nick_name"), r)) {
			User u = newUser(d, now);
			u.openid = openid;
			u.type = type;
			r.ok().put("token", newToken(u));
			r.data.put("coin", u.coins);
		}
	}

	private boolean checkNick(String nick, Reply r) {
		if (empty(nick)) {
			r.error(ERR_PARAM, "请输入昵称");
			return false;
		}
		if (byNick(nick) != null) {
			r.error(ERR_EXISTS, "该昵称已被使用");
			return false;
		}
		return true;
	}

	private User newUser(JsonObject d, long now) {
		User u = new User();
		u.uin = nextUin++;
		u.nickName = s(d, "nick_name");
		u.genter = i(d, "gender", 0);
		u.workArea = s(d, "localtion");
		u.birthDate = s(d, "birth_date");
		u.invitedBy = s(d, "invite_code");
		u.inviteCode = "DT" + u.uin;
		u.coins = START_COINS;
		u.updateTime = now;
		if (!empty(s(d, "logo_url"))) {
			u.phos.add(new Photo(nextPhotoId++, s(d, "logo_url")));
			u.logoUrl = s(d, "logo_url");
		}
		users.put(u.uin, u);
		return u;
	}

	private String newToken(User u) {
		String t = randomHex(32);
		tokens.put(t, u.uin);
		return t;
	}

	private void modifyInfo(User me, JsonObject d, Reply r) {
		if (has(d, "income")) me.income = i(d, "income", 0);
		if (has(d, "job")) me.job = i(d, "job", 0);
		if (has(d, "signature")) me.signature = s(d, "signature");
		if (has(d, "birth_date")) me.birthDate = s(d, "birth_date");
		if (has(d, "work_area")) me.workArea = s(d, "work_area");
		if (has(d, "freq_place")) me.freqPlace = s(d, "freq_place");
		if (has(d, "labels")) me.labels = strList(d, "labels");
		for (String k : Models.INTEREST_KEYS) {
			if (has(d, k)) {
				me.interests.put(k, strList(d, k));
			}
		}
		if (has(d, "questions")) {
			me.questions.clear();
			for (JsonElement e : array(d, "questions")) {
				if (e.isJsonObject()) {
					JsonObject q = e.getAsJsonObject();
					me.questions.add(new String[] { s(q, "content"), s(q, "answer") });
				}
			}
		}
		int reward = 0;
		if (!me.infoRewarded) {
			me.infoRewarded = true;
			me.coins += INFO_REWARD;
			reward = INFO_REWARD;
		}
		r.ok().put("coin", reward);
	}

	private void pay(User me, JsonObject d, Reply r) {
		User f = users.get(i(d, "fuin", 0));
		int price = VIEW_MOBILE_NOT_VIP; // 这里的用户都不是会员 (is_vip 0)
		if (f == null) {
			r.error(ERR_NOT_FOUND, "用户不存在");
		} else if (f.mobile == null) {
			r.error(ERR_DENIED, "对方尚未绑定手机号");
		} else if (!me.paidMobiles.contains(f.uin) && me.coins < price) {
			r.error(ERR_COIN, "魅力豆不足");
		} else {
			if (me.paidMobiles.add(f.uin)) {
				me.coins -= price;
			}
			r.ok().put("mobile", f.mobile);
			r.top.put("coin", me.coins);
		}
	}

	// ---------------------------------------------------------------- 黑名单 / 通讯录 / 附近

	private void people(String api, User me, JsonObject d, Reply r) {
		User f = users.get(i(d, "fuin", 0));
		String m = api.substring(api.lastIndexOf('.') + 1);
		boolean black = api.startsWith("api.UserBlackListService.");
		if (m.equals("addBlacklist") || m.equals("addAddress")) {
			if (f == null || f == me) {
				r.error(ERR_NOT_FOUND, "用户不存在");
				return;
			}
			(black ? me.blacklist : me.contacts).add(f.uin);
			r.ok();
		} else if (m.equals("delete")) {
			(black ? me.blacklist : me.contacts).remove((Integer) i(d, "fuin", 0));
			r.ok();
		} else if (m.equals("getBlacklist") || m.equals("list") || m.equals("search")) {
			String nick = s(d, "nick_name");
			List<Object> items = new ArrayList<Object>();
			for (Integer uin : black ? me.blacklist : me.contacts) {
				User u = users.get(uin);
				if (empty(nick) || (u.nickName != null && u.nickName.contains(nick))) {
					items.add(Models.user(u, me, users, false));
				}
			}
			r.ok().put("items", page(items, d, r));
		} else {
			r.error(ERR_PARAM, "未知接口: " + api);
		}
	}

	private void near(final User me, JsonObject d, Reply r) {
		int gender = i(d, "gender", 0);
		List<User> found = new ArrayList<User>();
		for (User u : users.values()) {
			if (u != me && u.hasLoc && (gender == 0 || u.genter == gender) && !me.blacklist.contains(u.uin)) {
				found.add(u);
			}
		}
		Collections.sort(found, new Comparator<User>() {
			@Override
			public int compare(User a, User b) {
				if (me.hasLoc) {
					return Double.compare(Models.distance(me, a), Models.distance(me, b));
				}
				return Long.compare(b.updateTime, a.updateTime);
			}
		});
		List<Object> items = new ArrayList<Object>();
		for (User u : found) {
			items.add(Models.user(u, me, users, false));
		}
		r.ok().put("items", page(items, d, r));
	}

	private void photos(String api, User me, JsonObject d, Reply r) {
		if (api.endsWith(".upload")) {
			List<Integer> ids = new ArrayList<Integer>();
			for (String url : strList(d, "pic_urls")) {
				Photo p = new Photo(nextPhotoId++, url);
				me.phos.add(p);
				ids.add(p.id);
			}
			setLogo(me);
			r.ok().put("ids", ids);
		} else if (api.endsWith(".order") || api.endsWith(".delete")) {
			List<Integer> del = api.endsWith(".order") ? intList(d, "d_ids") : intList(d, "ids");
			List<Photo> ordered = new ArrayList<Photo>();
			if (api.endsWith(".order")) {
				for (Integer id : intList(d, "ids")) {
					for (Photo p : me.phos) {
						if (p.id == id && !del.contains(id) && !ordered.contains(p)) {
							ordered.add(p);
						}
					}
				}
			}
			for (Photo p : me.phos) {
				if (!del.contains(p.id) && !ordered.contains(p)) {
					ordered.add(p);
				}
			}
			me.phos = ordered;
			setLogo(me);
			r.ok();
		} else {
			r.error(ERR_PARAM, "未知接口: " + api);
		}
	}

	/** 头像 = 相册第一张 */
	private void setLogo(User u) {
		u.logoUrl = u.phos.isEmpty() ? null : u.phos.get(0).url;
	}

	// ---------------------------------------------------------------- 评论

	private void commentApi(String api, User me, JsonObject d, Reply r, long now) {
		DateRec date = dateById(i(d, "d_id", 0));
		if (api.equals("api.CommentService.myCmtDateList")) {
			List<DateRec> list = new ArrayList<DateRec>();
			for (DateRec x : dates) {
				boolean mine = x.uin == me.uin && commentCount(x) > 0;
				boolean commented = false;
				for (Comment c : comments) {
					commented |= c.dId == x.id && c.uin == me.uin;
				}
				if (mine || commented) {
					list.add(x);
				}
			}
			dateItems(list, me, d, r, now);
			return;
		}
		if (date == null) {
			r.error(ERR_NOT_FOUND, "约会不存在");
		} else if (api.equals("api.CommentService.comment")) {
			if (empty(s(d, "content"))) {
				r.error(ERR_PARAM, "请输入评论内容");
				return;
			}
			boolean first = date.uin != me.uin;
			for (Comment c : comments) {
				first &= !(c.dId == date.id && c.uin == me.uin);
			}
			Comment c = new Comment();
			c.id = nextCommentId++;
			c.dId = date.id;
			c.uin = me.uin;
			c.replyUin = i(d, "reply_uin", 0);
			c.content = s(d, "content");
			c.createTime = now;
			comments.add(c);
			int reward = first ? COMMENT_REWARD : 0;
			me.coins += reward;
			r.ok().put("coin", reward);
		} else if (api.equals("api.CommentService.commentList")) {
			List<Object> items = new ArrayList<Object>();
			for (int k = comments.size() - 1; k >= 0; k--) {
				Comment c = comments.get(k);
				if (c.dId == date.id) {
					User reply = users.get(c.replyUin);
					items.add(Models.map("user_info", Models.user(users.get(c.uin), me, users, false),
							"id", c.id, "d_id", c.dId, "reply_uin", c.replyUin,
							"reply_nickname", reply == null ? null : reply.nickName, "content", c.content,
							"create_time", c.createTime, "server_time", now));
				}
			}
			r.ok().put("items", page(items, d, r));
		} else if (api.equals("api.CommentService.delete")) {
			Comment found = null;
			for (Comment c : comments) {
				if (c.id == i(d, "c_id", 0) && c.dId == date.id) {
					found = c;
				}
			}
			if (found == null) {
				r.error(ERR_NOT_FOUND, "评论不存在");
			} else if (found.uin != me.uin && date.uin != me.uin) {
				r.error(ERR_DENIED, "只能删除自己的评论");
			} else {
				comments.remove(found);
				r.ok();
			}
		} else {
			r.error(ERR_PARAM, "未知接口: " + api);
		}
	}

	private int commentCount(DateRec x) {
		int n = 0;
		for (Comment c : comments) {
			if (c.dId == x.id) {
				n++;
			}
		}
		return n;
	}

	// ---------------------------------------------------------------- 约会

	private void dateApi(String api, User me, JsonObject d, Reply r, long now) {
		String m = api.substring(api.lastIndexOf('.') + 1);
		DateRec date = dateById(i(d, "d_id", 0));
		if (api.equals("api.DatesService.dateList")) {
			String loc = s(d, "date_location");
			int genter = i(d, "genter", 0);
			List<DateRec> list = new ArrayList<DateRec>();
			for (DateRec x : dates) {
				User owner = users.get(x.uin);
				if (x.status == 1 && (empty(loc) || "0".equals(loc) || loc.equals(x.location))
						&& (genter == 0 || owner.genter == genter) && !me.blacklist.contains(x.uin)) {
					list.add(x);
				}
			}
			dateItems(list, me, d, r, now);
		} else if (m.equals("myDates") || m.equals("myApplyList")) {
			List<DateRec> list = new ArrayList<DateRec>();
			for (DateRec x : dates) {
				if (m.equals("myDates") ? x.uin == me.uin : x.applicants.contains(me.uin)) {
					list.add(x);
				}
			}
			dateItems(list, me, d, r, now);
		} else if (m.equals("otherRecentDate")) {
			List<DateRec> list = new ArrayList<DateRec>();
			for (DateRec x : dates) {
				if (x.uin == i(d, "fuin", 0) && x.status == 1) {
					list.add(x);
				}
			}
			sortNewest(list);
			List<Object> items = new ArrayList<Object>();
			if (!list.isEmpty()) {
				items.add(dateItem(list.get(0), me));
			}
			r.ok().put("items", items);
			r.data.put("is_apply", !list.isEmpty() && list.get(0).applicants.contains(me.uin) ? 1 : 0);
		} else if (m.equals("publish")) {
			publish(me, d, r, now);
		} else if (m.equals("getRank")) {
			String loc = s(d, "date_location");
			int rank = 1;
			for (DateRec x : dates) {
				if (x.status == 1 && x.coin > i(d, "date_coin", 0)
						&& (empty(loc) || "0".equals(loc) || loc.equals(x.location))) {
					rank++;
				}
			}
			r.ok().put("rank", rank);
		} else if (date == null) {
			r.error(ERR_NOT_FOUND, "约会不存在");
		} else if (m.equals("visitDate")) {
			if (date.uin != me.uin) {
				date.visitNum++;
			}
			r.ok().putAll(dateItem(date, me));
			r.data.put("is_apply", date.applicants.contains(me.uin) ? 1 : 0);
		} else if (m.equals("apply")) {
			if (date.uin == me.uin) {
				r.error(ERR_DENIED, "不能报名自己的约会");
			} else if (date.status != 1) {
				r.error(ERR_DENIED, "该约会已撤回");
			} else if (date.applicants.contains(me.uin)) {
				r.error(ERR_EXISTS, "您已报名过该约会");
			} else if ((date.gender == 1 || date.gender == 2) && date.gender != me.genter) {
				r.error(ERR_DENIED, date.gender == 1 ? "只允许男性用户报名" : "只允许女性用户报名");
			} else {
				date.applicants.add(me.uin);
				me.coins += APPLY_REWARD;
				r.ok().put("coin", APPLY_REWARD);
			}
		} else if (m.equals("dateApplyList")) {
			if (date.uin != me.uin) {
				r.error(ERR_DENIED, "只能查看自己约会的报名者");
				return;
			}
			List<Object> items = new ArrayList<Object>();
			for (Integer uin : date.applicants) {
				items.add(Models.user(users.get(uin), me, users, false));
			}
			r.ok().put("items", page(items, d, r));
		} else if (date.uin != me.uin) {
			r.error(ERR_DENIED, "只能修改自己的约会");
		} else if (m.equals("addCoin") || m.equals("modify")) {
			int add = i(d, "date_coin", 0);
			if (add < 0) {
				r.error(ERR_PARAM, "魅力豆数量有误");
			} else if (me.coins < add) {
				r.error(ERR_COIN, "魅力豆不足");
			} else {
				me.coins -= add;
				date.coin += add;
				if (m.equals("modify")) {
					date.status = 1;
					date.createTime = now;
				}
				r.ok().put("coin", 0);
			}
		} else if (m.equals("delete")) {
			date.status = 2;
			r.ok();
		} else {
			r.error(ERR_PARAM, "未知接口: " + api);
		}
	}

	private void publish(User me, JsonObject d, Reply r, long now) {
		int coin = i(d, "date_coin", 0);
		if (coin < 0) {
			r.error(ERR_PARAM, "魅力豆数量有误");
		} else if (me.coins < coin) {
			r.error(ERR_COIN, "魅力豆不足");
		} else {
			boolean first = true; // 首次发布约会有奖励 (PublicDatingSuccessActivity 显示并标记任务)
			for (DateRec y : dates) {
				first &= y.uin != me.uin;
			}
			DateRec x = new DateRec();
			x.id = nextDateId++;
			x.uin = me.uin;
			x.type = i(d, "date_type", 0);
			x.text = s(d, "date_text");
			x.gender = i(d, "date_gender", 0);
			x.content = i(d, "date_content", 0);
			x.location = s(d, "date_location");
			x.remark = s(d, "date_remark");
			x.picurl = s(d, "date_picurl");
			x.coin = coin;
			x.createTime = now;
			dates.add(x);
			int reward = first ? PUBLISH_REWARD : 0;
			me.coins += reward - coin;
			r.ok().put("d_id", x.id);
			r.data.put("coin", reward);
		}
	}

	private DateRec dateById(int id) {
		for (DateRec x : dates) {
			if (x.id == id) {
				return x;
			}
		}
		return null;
	}

	private Map<String, Object> dateItem(DateRec x, User viewer) {
		return Models.map("user_info", Models.user(users.get(x.uin), viewer, users, false),
				"date_info", Models.dateInfo(x, commentCount(x)));
	}

	/** 约会列表: 新的在前, last_time 之后发布的不列入(翻页时列表稳定) */
	private void dateItems(List<DateRec> list, User me, JsonObject d, Reply r, long now) {
		long last = l(d, "last_time", 0);
		long snapshot = last > 0 ? last : now;
		List<DateRec> shown = new ArrayList<DateRec>();
		for (DateRec x : list) {
			if (x.createTime <= snapshot) {
				shown.add(x);
			}
		}
		sortNewest(shown);
		List<Object> items = new ArrayList<Object>();
		for (DateRec x : shown) {
			items.add(dateItem(x, me));
		}
		r.ok().put("items", page(items, d, r));
		r.data.put("last_time", snapshot);
	}

	private void sortNewest(List<DateRec> list) {
		Collections.sort(list, new Comparator<DateRec>() {
			@Override
			public int compare(DateRec a, DateRec b) {
				return a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : b.id - a.id;
			}
		});
	}

	/** 分页: start 为下标, 写入 have_next / next_start */
	private List<Object> page(List<Object> all, JsonObject d, Reply r) {
		int start = (int) Math.max(0, l(d, "start", 0));
		int offset = i(d, "offset", 10);
		if (offset <= 0) {
			offset = 10;
		}
		int end = Math.min(all.size(), start + offset);
		r.ok();
		r.data.put("have_next", end < all.size());
		r.data.put("next_start", (long) start + offset);
		return start >= all.size() ? new ArrayList<Object>() : new ArrayList<Object>(all.subList(start, end));
	}

	// ---------------------------------------------------------------- 查找

	private User byAccount(String account) {
		for (User u : users.values()) {
			if (account != null && account.equals(u.account)) {
				return u;
			}
		}
		return null;
	}

	private User byOpenid(String openid, int type) {
		for (User u : users.values()) {
			if (openid != null && openid.equals(u.openid) && u.type == type) {
				return u;
			}
		}
		return null;
	}

	private User byNick(String nick) {
		for (User u : users.values()) {
			if (nick.equals(u.nickName)) {
				return u;
			}
		}
		return null;
	}

	private User byMobile(String mobile) {
		for (User u : users.values()) {
			if (mobile != null && mobile.equals(u.mobile)) {
				return u;
			}
		}
		return null;
	}

	/** IM token -> uin, 未知时 null */
	synchronized Integer imUin(String imToken) {
		return imToken == null ? null : imTokens.get(imToken);
	}

	synchronized boolean qiniuTokenValid(String token) {
		return token != null && qiniuTokens.contains(token);
	}

	// ---------------------------------------------------------------- 工具

	private String randomHex(int len) {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < len) {
			sb.append(Integer.toHexString(random.nextInt(16)));
		}
		return sb.toString();
	}

	/** 比较点分版本号 */
	static int compareVersion(String a, String b) {
		String[] x = str(a).split("\\."), y = str(b).split("\\.");
		for (int k = 0; k < Math.max(x.length, y.length); k++) {
			int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.replaceAll("[^0-9]", ""));
		} catch (Exception e) {
			return 0;
		}
	}

	private static JsonObject parseData(String data) {
		try {
			JsonElement e = JsonParser.parseString(data);
			return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (Exception e) {
			return new JsonObject();
		}
	}

	static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	private static boolean has(JsonObject d, String k) {
		return d.has(k) && !d.get(k).isJsonNull();
	}

	private static String s(JsonObject d, String k) {
		if (!has(d, k)) {
			return null;
		}
		JsonElement e = d.get(k);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static long l(JsonObject d, String k, long def) {
		try {
			return has(d, k) ? (long) d.get(k).getAsDouble() : def;
		} catch (Exception e) {
			return def;
		}
	}

	private static int i(JsonObject d, String k, int def) {
		return (int) l(d, k, def);
	}

	private static double dbl(JsonObject d, String k) {
		try {
			return d.get(k).getAsDouble();
		} catch (Exception e) {
			return 0;
		}
	}

	/** 数组, 也接受内容为 JSON 数组的字符串 */
	private static JsonArray array(JsonObject d, String k) {
		if (has(d, k) && d.get(k).isJsonArray()) {
			return d.get(k).getAsJsonArray();
		}
		try {
			return JsonParser.parseString(s(d, k)).getAsJsonArray();
		} catch (Exception e) {
			return new JsonArray();
		}
	}

	private static List<String> strList(JsonObject d, String k) {
		List<String> list = new ArrayList<String>();
		for (JsonElement e : array(d, k)) {
			list.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
		}
		return list;
	}

	private static List<Integer> intList(JsonObject d, String k) {
		List<Integer> list = new ArrayList<Integer>();
		for (JsonElement e : array(d, k)) {
			try {
				list.add((int) e.getAsDouble());
			} catch (Exception ex) {
				// 忽略非数字
			}
		}
		return list;
	}

	/** 一次应答: retcode, msg, server_time 在顶层; data 里也带 server_time */
	static class Reply {
		final long now;
		int retcode = OK;
		String msg = "成功";
		Map<String, Object> top = new LinkedHashMap<String, Object>();
		Map<String, Object> data;

		Reply(long now) {
			this.now = now;
		}

		Map<String, Object> ok() {
			if (data == null) {
				data = new LinkedHashMap<String, Object>();
			}
			return data;
		}

		Reply error(int code, String message) {
			retcode = code;
			msg = message;
			data = null;
			return this;
		}

		String json() {
			Map<String, Object> m = Models.map("retcode", retcode, "msg", msg, "server_time", now);
			if (retcode == OK) {
				m.putAll(top);
				ok().put("server_time", now);
				m.put("data", data);
			}
			return ApiServer.GSON.toJson(m);
		}
	}
}
