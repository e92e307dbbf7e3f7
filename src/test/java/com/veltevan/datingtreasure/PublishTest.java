/*
 * Exercises publishing dates and the coin rules around them. Tests create users and dates through
 * service calls, log in, and walk PublicDatingActivity, PublicMoreActivity and
 * PublicDatingSuccessActivity, or the detail and applicant screens; they then compare the screens
 * with what the service reports. Coins tie the tests together: me() fixes the logged-in user's
 * balance by claiming the day's login coins, and charges and rewards are checked through
 * coins(token). The rules section answers the chooser screens directly with receiveResult rather
 * than driving them. Helpers poll for text, build list rows through the adapter and click the
 * footer to load another page.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltevan.datingtreasure.activity.ChatActivity;
import com.veltevan.datingtreasure.activity.DatingDetailActivity;
import com.veltevan.datingtreasure.activity.MainActivity;
import com.veltevan.datingtreasure.activity.MyMlActivity;
import com.veltevan.datingtreasure.activity.PublicDatingActivity;
import com.veltevan.datingtreasure.activity.PublicDatingSuccessActivity;
import com.veltevan.datingtreasure.activity.PublicMoreActivity;

import java.util.concurrent.Callable;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Publishing and managing dates, coins and rank, applicants, coin tasks. */
public class PublishTest extends AppTestBase {

	@Test
	public void publishFromCentreMenu() throws Exception {
		String token = me();
		Activity main = login(MOBILE, PWD);
		// The center button opens the publish menu; option_04 starts PublicDatingActivity.
		tap(main, R.id.center_img);
		ShadowDialog.getLatestDialog().findViewById(R.id.option_04).performClick(); // 和TA要礼物
		final Activity pub = openNext(main);
		assertEquals(PublicDatingActivity.class, pub.getClass());

		Activity type = click(pub, R.id.date_content_view);
		((AdapterView<?>) type.findViewById(R.id.grid)).performItemClick(null, 1, 1);
		tap(type, R.id.right_txt);
		back(pub, type);
		assertEquals("看电影", text(pub, R.id.date_content_txt));

		final Activity city = click(pub, R.id.date_location_view);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The city list fills asynchronously; waiting for more than one entry makes sure
				// position 1 exists.
				return ((AdapterView<?>) city.findViewById(R.id.city_list_view)).getCount() > 1;
			}
		});
		((AdapterView<?>) city.findViewById(R.id.city_list_view)).performItemClick(null, 1, 1);
		back(pub, city);
		assertTrue(text(pub, R.id.date_location_txt).length() > 0);

		type(pub, R.id.date_text_edit, "一束花");

		// 相册选图 → 裁剪 → 上传
		pickPicture(pub, pub.findViewById(R.id.pic_img), R.id.btn_album, 40);
		waitUntil(new Callable<Boolean>() { // 上传 (20018) 的回复到了
			public Boolean call() {
				return ReflectionHelpers.getField(pub, "date_picurl") != null;
			}
		});

		final Activity more = click(pub, R.id.right_txt);
		assertEquals(PublicMoreActivity.class, more.getClass());
		waitText(more, R.id.left_num_txt, "105"); // 自己的魅力豆 (myCoin): 注册 100, 今天登录 5
		type(more, R.id.coins_edit, "60");
		// The rank text updates as the amount is typed, so it is awaited rather than read at once.
		waitText(more, R.id.ml_remark_txt, "花费60魅力豆，当前排名第1位");
		Activity done = click(more, R.id.public_btn);
		assertEquals(PublicDatingSuccessActivity.class, done.getClass());
		Dialog reward = ShadowDialog.getLatestDialog(); // 首次发布的奖励
		assertEquals("+5魅力", text(reward, R.id.num_txt));
		// Worked balance: 105 at the start, minus the 60 spent, plus the first-publish reward of
		// 5, gives 50.
		assertEquals(105 - 60 + 5, coins(token));
		JsonObject item = newestDate(token);
		// date_type 5 is what option_04 publishes, and date_content 1 is the grid position chosen
		// above.
		assertEquals(5, item.get("date_type").getAsInt());
		assertEquals(1, item.get("date_content").getAsInt());
		assertEquals("一束花", item.get("date_text").getAsString());
		assertEquals(60, item.get("date_coin").getAsInt());
		assertTrue(item.get("date_picurl").getAsString().startsWith("http://media.example/"));
		assertTrue(item.get("date_location").getAsString().length() > 0);

		tap(done, R.id.wx_img);
		assertEquals(done.getString(R.string.dlg_share_success), ShadowToast.getTextOfLatestToast());
		// left_txt returns to the tab screen with skip 0.
		tap(done, R.id.left_txt);
		Intent tabs = shadowOf(done).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), tabs.getComponent().getClassName());
		assertEquals(0, tabs.getIntExtra("skip", -1));
		tap(done, R.id.detail_btn); // 自己的约会: 报名管理
		Intent detail = shadowOf(done).getNextStartedActivity();
		assertEquals(item.get("id").getAsInt(), detail.getIntExtra("d_id", 0));
		// The detail is opened with the id and type carried by the intent; for the owner's own
		// date, its apply button reads 报名管理.
		assertEquals("报名管理", text(openDetail(item.get("id").getAsInt(), detail.getIntExtra("type", 0)), R.id.apply_btn));
		// Closing the reward dialog with left_btn opens the coin-task screen: the register and
		// publish tasks are done, while the apply and complete tasks are not.
		reward.findViewById(R.id.left_btn).performClick();
		assertTasks(openNext(done), true, false, true, false);
	}

	@Test
	public void myDatesPublishedCommentedApplied() throws Exception {
		String other = registerUser("13900000002", PWD, "阿明", 1);
		// Another user's date, which the logged-in user comments on and applies to, so it appears
		// in both the comment list (type 2) and the apply list (type 3).
		int hers = publish(other, 1, "1", 0, 0, "");
		String me = me();
		ok(call(me, "api.CommentService.comment", "{\"d_id\":" + hers + ",\"content\":\"好呀\",\"reply_uin\":0}"));
		ok(call(me, "api.ApplyService.apply", "{\"d_id\":" + hers + "}"));
		int newest = 0;
		// Eleven own dates: the first page shows 10 rows and the footer loads the eleventh; newest
		// keeps the id of the last one.
		for (int k = 0; k < 11; k++)
			newest = publish(me, 1, "1", 0, 0, "");
		Activity my = mine(login(MOBILE, PWD));

		Activity mine = click(my, R.id.faqi_view);
		ListView list = (ListView) mine.findViewById(R.id.xlistview);
		waitRows(list, 10);
		loadMore(list);
		waitRows(list, 11);
		assertDetail(mine, list, newest, 1);

		for (int type = 2; type <= 3; type++) {
			Activity theirs = click(my, type == 2 ? R.id.comment_view : R.id.apply_view);
			ListView rows = (ListView) theirs.findViewById(R.id.xlistview);
			waitRows(rows, 1);
			assertDetail(theirs, rows, hers, type);
		}
	}

	@Test
	public void applicantsMobileCallSmsAndChat() throws Exception {
		String me = me();
		int d = publish(me, 3, "1", 0, 0, "");
		String bound = registerUser("13900000003", PWD, "阿强", 1);
		// Only this applicant binds a mobile; the ten who apply after him do not, which splits the
		// two paths below.
		bindMobile(bound, "13900000003");
		ok(call(bound, "api.ApplyService.apply", "{\"d_id\":" + d + "}"));
		for (int k = 0; k < 10; k++)
			ok(call(registerUser("1390000010" + k, PWD, "路人" + k, 1), "api.ApplyService.apply", "{\"d_id\":" + d + "}"));
		login(MOBILE, PWD);

		Activity detail = openDetail(d, 1);
		assertEquals("报名管理", text(detail, R.id.apply_btn));
		Activity apply = click(detail, R.id.apply_btn);
		ListView list = (ListView) apply.findViewById(R.id.xlistview);
		// Eleven applicants: 10 on the first page, and one more after loadMore.
		waitRows(list, 10);
		loadMore(list);
		waitRows(list, 11);
		int before = coins(me);

		// 查看号码: 20 魅力豆 (getDict 的非会员价)
		row(list, 0).findViewById(R.id.check_btn).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("查看对方手机号需要支付20个魅力豆，是否同意？", text(ask, R.id.remind_txt));
		ask.findViewById(R.id.sure_btn).performClick();
		final ListView rows = list;
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The charge is asynchronous; call_btn becoming visible in a freshly built row
				// marks the number as bought.
				return row(rows, 0).findViewById(R.id.call_btn).getVisibility() == View.VISIBLE;
			}
		});
		// Worked charge: the 20-coin price is taken off the balance read just before the click.
		assertEquals(before - 20, coins(me));
		row(list, 0).findViewById(R.id.call_btn).performClick();
		Dialog tel = ShadowDialog.getLatestDialog();
		assertEquals("13900000003", text(tel, R.id.tel_btn));
		tel.findViewById(R.id.tel_btn).performClick();
		Intent dial = shadowOf(apply).getNextStartedActivity();
		assertEquals("android.intent.action.DIAL", dial.getAction());
		assertEquals("tel:13900000003", dial.getDataString());
		row(list, 0).findViewById(R.id.email_btn).performClick();
		Intent sms = shadowOf(apply).getNextStartedActivity();
		// The SMS intent carries the number as the host of its data URI.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("13900000003", sms.getData().getHost());

		// 没绑手机的报名者: 提示, 转到聊天
		row(list, 1).findViewById(R.id.check_btn).performClick();
		// Row 1 is 路人0, the first of the unbound applicants, so the rows follow the order of
		// application here.
		Dialog old = ShadowDialog.getLatestDialog();
		assertEquals("该用户仍在使用旧版本，无法查看", text(old, R.id.remind_txt));
		old.findViewById(R.id.sure_btn).performClick();
		Intent chat = shadowOf(apply).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("路人0", chat.getStringExtra("nick_name"));
		// genter is 1, the gender 路人0 was registered with.
		assertEquals(1, chat.getIntExtra("genter", 0));
		assertTrue(chat.getIntExtra("uin", 0) > 0 && chat.hasExtra("logo_url") && chat.hasExtra("s_logo_url"));
	}

	@Test
	public void addCoinsAndRepublish() throws Exception {
		String me = me();
		int d = publish(me, 2, "1", 0, 20, "");
		login(MOBILE, PWD);

		// The detail's add-coin action; its minimum is the 20 coins the date was published with.
		Activity more = editDate(openDetail(d, 1), R.id.add_coin_btn);
		waitText(more, R.id.remark_title_txt, "愿意花费的魅力豆（至少20魅力豆，当前排名第1位）");
		tap(more, R.id.public_btn); // 空的追加数额
		assertEquals("追加至少需要20魅力豆", ShadowToast.getTextOfLatestToast());
		type(more, R.id.coins_edit, "30");
		waitText(more, R.id.ml_remark_txt, "追加30魅力豆，当前排名第1位");
		tap(more, R.id.public_btn);
		assertEquals(PublicDatingSuccessActivity.class, openNext(more).getClass());
		// Worked total: 20 at publish plus 30 added gives 50.
		assertEquals(50, call(me, "api.DatesService.visitDate", "{\"d_id\":" + d + "}").getAsJsonObject("data")
				.getAsJsonObject("date_info").get("date_coin").getAsInt());

		// After deleting, republishing asks for at least the 50 coins the date already had.
		ok(call(me, "api.UserManagerDatesService.delete", "{\"d_id\":" + d + "}"));
		Activity again = editDate(openDetail(d, 1), R.id.republic_btn);
		assertEquals("愿意花费的魅力豆（至少50魅力豆）", text(again, R.id.remark_title_txt));
		type(again, R.id.coins_edit, "50");
		tap(again, R.id.public_btn);
		assertEquals(PublicDatingSuccessActivity.class, openNext(again).getClass());
		JsonObject republished = newestDate(me);
		assertEquals(2, republished.get("date_type").getAsInt());
		assertEquals(50, republished.get("date_coin").getAsInt());
	}

	@Test
	public void coinTasksShowWhatIsDone() throws Exception {
		String other = registerUser("13900000002", PWD, "阿明", 1);
		int d = publish(other, 1, "1", 0, 0, "");
		String me = me();
		Activity my = mine(login(MOBILE, PWD));
		assertTasks(click(my, R.id.get_ml_view), true, false, false, false);

		// Type 0 opens another user's date, where the apply button signs up.
		Activity detail = openDetail(d, 0);
		tap(detail, R.id.apply_btn); // 报名: 任务"报名或评论"
		// The screen that the apply opens is taken off the queue.
		openNext(detail);
		assertTasks(click(my, R.id.get_ml_view), true, true, false, false);
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void baseCoinsOfGiftMoneyDate() throws Exception {
		assertEquals(490, nextIntent(6, "1", "100").getIntExtra("date_coin", -1)); // 赠送礼金: 至少 490
		// Worked: 14.9% of 10000 is 1490, above the 490 floor.
		assertEquals(1490, nextIntent(6, "1", "10000").getIntExtra("date_coin", -1)); // 赠送礼金: 礼金的 14.9%, 至少 490
		// Worked: 14.9% of 20000000 is 2980000.
		assertEquals(2980000, nextIntent(6, "1", "20000000").getIntExtra("date_coin", -1)); // 大额礼金也照算
		Activity pub = tapNext(6, "1", "99999999999"); // 超出整数的礼金：提示重填
		assertEquals("请填写礼金", ShadowToast.getTextOfLatestToast());
		// Only the toast follows; no next screen is started.
		assertEquals(null, shadowOf(pub).getNextStartedActivity());
	}

	@Test
	public void publishRefusedBelowBaseOrBeyondOwnCoins() throws Exception {
		String me = me();
		login(MOBILE, PWD);
		// nextIntent's intent opens PublicMoreActivity with the extras PublicDatingActivity set;
		// for type 3, the minimum is 90 coins.
		Activity more = open(nextIntent(3, "1", null));
		type(more, R.id.coins_edit, "80");
		tap(more, R.id.public_btn);
		assertEquals("至少需要90魅力豆", ShadowToast.getTextOfLatestToast());

		type(more, R.id.coins_edit, "500"); // 比自己的魅力豆多: 服务器答 10033
		tap(more, R.id.public_btn);
		// The refusal comes from the server, so the test waits until the latest dialog holds a
		// remind_txt.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog().findViewById(R.id.remind_txt) != null;
			}
		});
		assertEquals("魅力豆不足", text(ShadowDialog.getLatestDialog(), R.id.remind_txt));
		ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
		assertEquals(MyMlActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		// The refused publish leaves no date on the server.
		assertEquals(0, call(me, "api.UserManagerDatesService.myDates", "{\"start\":0,\"offset\":10}").getAsJsonObject("data")
				.getAsJsonArray("items").size());
	}

	@Test
	public void viewingMobileRefusedWithTooFewCoins() throws Exception {
		String me = me();
		// Worked: 105 minus 95 leaves 10, short of the 20 needed to view a number.
		int d = publish(me, 1, "1", 0, 95, ""); // 剩下的不到查看号码要的 20
		String bound = registerUser("13900000003", PWD, "阿强", 1);
		bindMobile(bound, "13900000003");
		ok(call(bound, "api.ApplyService.apply", "{\"d_id\":" + d + "}"));
		login(MOBILE, PWD);

		Activity apply = click(openDetail(d, 1), R.id.apply_btn);
		ListView list = (ListView) apply.findViewById(R.id.xlistview);
		waitRows(list, 1);
		int before = coins(me);
		row(list, 0).findViewById(R.id.check_btn).performClick();
		Dialog charge = ShadowDialog.getLatestDialog();
		assertEquals("您将花费20魅力豆查看该号码", text(charge, R.id.remind_txt));
		assertEquals("去充值", text(charge, R.id.sure_btn));
		charge.findViewById(R.id.sure_btn).performClick();
		assertEquals(MyMlActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
		// Going to recharge must not charge anything.
		assertEquals(before, coins(me));
	}

	// ---------------------------------------------------------------- helpers

	private static final String MOBILE = "13900000001", PWD = "secret1";

	/** The newest date of the date list (DatingActivity's dateList). */
	private static JsonObject newestDate(String token) {
		// Item 0 of the first page is taken as the newest, so the service is relied on to list the
		// latest date first.
		return call(token, "api.DatesService.dateList", "{\"start\":0,\"offset\":10}").getAsJsonObject("data")
				.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("date_info");
	}

	/** The user who logs in here: registered with a bound mobile (MainActivity asks for one otherwise). */
	private String me() {
		String token = registerUser(MOBILE, PWD, "小美", 2);
		bindMobile(token, MOBILE);
		// Claiming the login coins here makes the starting balance 105 whatever login does later.
		call(token, "api.GetCoinService.coin", "{\"type\":3}"); // 今天的登录魅力豆已领, 数额不再随登录变
		return token;
	}

	/** PublicDatingActivity filled in (content, place, text where shown); the intent of its "next" button. */
	private static Intent nextIntent(int type, String location, String text) throws Exception {
		// The next button must start PublicMoreActivity; its intent carries the fields filled in
		// by tapNext.
		Intent next = shadowOf(tapNext(type, location, text)).getNextStartedActivity();
		assertEquals(PublicMoreActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** PublicDatingActivity filled in as nextIntent says, its "next" button tapped. */
	private static Activity tapNext(int type, String location, String text) throws Exception {
		Activity pub = open(new Intent(RuntimeEnvironment.getApplication(), PublicDatingActivity.class).putExtra("date_type", type));
		tap(pub, R.id.date_content_view);
		// Each chooser's started intent is answered directly with receiveResult, as the chooser
		// would answer: content 0 (吃饭), then city 北京 with the given location key.
		shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("date_content", 0).putExtra("date_content_str", "吃饭"));
		tap(pub, R.id.date_location_view);
		shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("city_name", "北京").putExtra("localtion", location));
		// The free-text field is filled only when the date type shows it; for type 6, it holds the
		// gift money.
		if (pub.findViewById(R.id.date_text_view).getVisibility() == View.VISIBLE)
			type(pub, R.id.date_text_edit, text);
		tap(pub, R.id.right_txt);
		return pub;
	}

	/** The detail's right title button, then the button of the dialog it shows; the screen that opens. */
	private static Activity editDate(Activity detail, int button) throws Exception {
		tap(detail, R.id.right_txt);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// The screen the dialog button starts is taken off the queue and returned.
		return openNext(detail);
	}

	/** A row of the list opens the date's detail with the list's type. */
	private static void assertDetail(Activity a, ListView list, int d, int type) {
		// List position 1 with id 0 is expected to open the date with the list's type.
		list.performItemClick(null, 1, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(DatingDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(d, detail.getIntExtra("d_id", 0));
		assertEquals(type, detail.getIntExtra("type", 0));
	}

	private static void assertTasks(Activity about, boolean... done) {
		// Rows in the order of the four flags: register, apply, publish, complete; done must give
		// one flag for each row.
		int[] rows = { R.id.task_regist_view, R.id.task_apply_view, R.id.task_public_view, R.id.task_complete_view };
		for (int k = 0; k < rows.length; k++)
			assertEquals(done[k] ? "已完成" : "未完成",
					((TextView) about.findViewById(rows[k]).findViewById(R.id.task_state_txt)).getText().toString());
	}

	/** The list's row (headers left out), as its adapter shows it now. */
	private static View row(ListView list, int k) {
		// A null convertView makes the adapter build a fresh row from its current data, so changes
		// such as call_btn's visibility show without a layout pass; k is shifted past the header
		// views.
		return list.getAdapter().getView(k + list.getHeaderViewsCount(), null, list);
	}

	/** A click on the list's footer ("load more"). */
	private static void loadMore(ListView list) {
		// The last adapter position, list.getCount() - 1, is taken as the footer, whose content is
		// clicked to load the next page.
		list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_content).performClick();
	}

	private static void waitText(final Activity a, final int id, final String text) throws Exception {
		// Polls until the view shows exactly text.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(text(a, id));
			}
		});
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
