// Stand-in for the app's backend (data kept in memory): the records of the local API server and
// the JSON shapes USER and DATE_INFO that JsonUtils reads.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Models {

	static final String[] INTEREST_KEYS = { "musics", "travels", "movies", "sports", "foods", "cartoons" };

	/** 用户 */
	static class User {
		int uin;
		String account; // 手机号或邮箱 (第三方用户为 null)
		int type; // 1 手机, 2 邮箱, 101/102/103 第三方
		String openid;
		String pwd; // MD5 hex, 原样保存
		String nickName;
		int genter;
		String logoUrl;
		String inviteCode, invitedBy;
		String birthDate, workArea, freqPlace, signature;
		int income, job;
		List<String> labels = new ArrayList<String>();
		Map<String, List<String>> interests = new LinkedHashMap<String, List<String>>();
		List<String[]> questions = new ArrayList<String[]>(); // {content, answer}
		String soundUrl;
		int soundTime;
		int theme;
		String mobile; // 绑定的手机号
		int coins;
		boolean hasLoc;
		double lat, lng;
		long updateTime;
		List<Photo> phos = new ArrayList<Photo>();
		LinkedList<Integer> visitors = new LinkedList<Integer>(); // 最近访客在前
		String coinDay; // 最近一次领取每日魅力的日期
		int loginNum;
		boolean infoRewarded;
		Set<Integer> blacklist = new LinkedHashSet<Integer>();
		Set<Integer> contacts = new LinkedHashSet<Integer>();
		Set<Integer> paidMobiles = new LinkedHashSet<Integer>(); // 已付费查看手机号的用户

		User() {
			for (String k : INTEREST_KEYS) {
				interests.put(k, new ArrayList<String>());
			}
		}
	}

	/** 相册照片 */
	static class Photo {
		int id;
		String url;

		Photo(int id, String url) {
			this.id = id;
			this.url = url;
		}
	}

	/** 约会 */
	static class DateRec {
		int id, uin;
		int type, content, gender, coin;
		String text, location, remark, picurl;
		long createTime;
		int visitNum;
		int status = 1; // 1 进行中, 2 已撤回
		Set<Integer> applicants = new LinkedHashSet<Integer>();
	}

	/** 评论 */
	static class Comment {
		int id, dId, uin, replyUin;
		String content;
		long createTime;
	}

	/** 有序 map, 值为 null 的键由 Gson 省略 */
	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			if (kv[i + 1] != null) {
				m.put((String) kv[i], kv[i + 1]);
			}
		}
		return m;
	}

	/** USER 结构; viewer 为查看者(决定距离与是否可见手机号), withVisits 时附带访客 */
	static Map<String, Object> user(User u, User viewer, Map<Integer, User> users, boolean withVisits) {
		String logo = u.logoUrl;
		Map<String, Object> m = map("uin", u.uin, "nick_name", u.nickName, "genter", u.genter,
				"logo_url", logo, "s_logo_url", logo, "invite_code", u.inviteCode,
				"is_auth_offline", 0, "vip_type", 0, "is_vip", 0,
				"is_attache", u.mobile != null ? 1 : 0, "is_sys_user", 0, "theme", u.theme);
		if (u.mobile != null && viewer != null
				&& (viewer == u || viewer.paidMobiles.contains(u.uin))) {
			m.put("attache_mobile", u.mobile);
		}
		if (viewer != null && viewer != u && viewer.hasLoc && u.hasLoc) {
			m.put("distance", (int) distance(viewer, u));
		}
		if (u.updateTime > 0) {
			m.put("update_time", u.updateTime);
		}
		m.put("infos", map("income", u.income, "constellat", constellation(u.birthDate),
				"signature", u.signature, "birth_date", u.birthDate, "work_area", u.workArea,
				"job", u.job, "freq_place", u.freqPlace, "age", age(u.birthDate),
				"invite_code", u.inviteCode));
		m.put("labels", u.labels);
		m.put("interests", u.interests);
		List<Object> qs = new ArrayList<Object>();
		for (String[] q : u.questions) {
			qs.add(map("content", q[0], "answer", q[1]));
		}
		m.put("questions", qs);
		if (u.soundUrl != null) {
			m.put("sound_infos", map("url", u.soundUrl, "time", u.soundTime));
		}
		List<Object> phos = new ArrayList<Object>();
		for (Photo p : u.phos) {
			phos.add(map("id", p.id, "photo_url", p.url, "s_photo_url", p.url));
		}
		m.put("phos", phos);
		if (withVisits) {
			List<Object> visits = new ArrayList<Object>();
			for (Integer v : u.visitors) {
				visits.add(user(users.get(v), viewer, users, false));
			}
			m.put("visits", visits);
		}
		return m;
	}

	/** DATE_INFO 结构 */
	static Map<String, Object> dateInfo(DateRec d, int commentNum) {
		return map("id", d.id, "date_type", d.type, "date_content", d.content, "date_text", d.text,
				"date_gender", d.gender, "date_location", d.location, "date_remark", d.remark,
				"date_picurl", d.picurl, "date_coin", d.coin, "create_time", d.createTime,
				"comment_num", commentNum, "apply_num", d.applicants.size(),
				"visit_num", d.visitNum, "status", d.status);
	}

	/** 两点距离(米) */
	static double distance(User a, User b) {
		double r = 6371000;
		double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
		double dp = p2 - p1, dl = Math.toRadians(b.lng - a.lng);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** 出生日期(yyyy-MM-dd) 算年龄, 无法解析时为 null */
	static Integer age(String birth) {
		int[] ymd = ymd(birth);
		if (ymd == null) {
			return null;
		}
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - ymd[0];
		int md = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
		if (md < ymd[1] * 100 + ymd[2]) {
			age--;
		}
		return age;
	}

	private static final String[] SIGNS = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
			"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
	private static final int[] SIGN_START = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };

	/** 出生日期算星座 */
	static String constellation(String birth) {
		int[] ymd = ymd(birth);
		if (ymd == null) {
			return null;
		}
		int month = ymd[1];
		return ymd[2] < SIGN_START[month - 1] ? SIGNS[month - 1] : SIGNS[month];
	}

	private static int[] ymd(String s) {
		try {
			String[] p = s.trim().split("-");
			int[] r = { Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]) };
			return r[1] >= 1 && r[1] <= 12 ? r : null;
		} catch (Exception e) {
			return null;
		}
	}
}
