/*
 * Robolectric UI tests of the main screen, the date list, date details, applying, commenting and
 * the picture viewer, each run against a fresh local API server started by the base class. Most
 * tests first register accounts and publish dates or comments straight through server calls, then
 * log in through the real login screen. They check the outcome through views, dialogs, toasts, the
 * intents that screens start, or a later server or IM relay reply. Settings such as the newest
 * version, forced update, ad count and location are passed as system properties that the base
 * class clears after each test. The same mobile numbers are reused from test to test because each
 * test gets its own server.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltevan.datingtreasure.activity.AboutGetcoinActivity;
import com.veltevan.datingtreasure.activity.BindMobileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.veltevan.datingtreasure.activity.ApplySuccessActivity;
import com.veltevan.datingtreasure.activity.DatingActivity;
import com.veltevan.datingtreasure.activity.DatingDetailActivity;
import com.veltevan.datingtreasure.activity.MainActivity;
import com.veltevan.datingtreasure.activity.ScanPicActivity;
import com.veltevan.datingtreasure.activity.adapter.DatingListAdapter;
import com.veltevan.datingtreasure.app.db.model.detail.DateModel;
import com.veltevan.datingtreasure.app.db.model.detail.PhotoModel;
import com.veltevan.datingtreasure.http.JsonUtils;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.activity.MessageActivity;
import com.veltevan.datingtreasure.activity.MyActivity;
import com.veltevan.datingtreasure.activity.NearByActivity;
import com.veltevan.datingtreasure.activity.PublicDatingActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The main screen and dates. */
public class DatesTest extends AppTestBase {

	@Test
	public void mainTabsCoinAndBindMobile() throws Exception {
		registerUser("13800000061", "secret1", "小六", 1);
		final Activity main = login("13800000061", "secret1");
		// 每日登录魅力豆
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				// Testing for left_btn tells the daily coin dialog apart from any other dialog
				// that may be the latest at that moment.
				return d != null && d.isShowing() && d.findViewById(R.id.left_btn) != null;
			}
		});
		// getNextStartedActivity removes intents in the order they were started, so the
		// bind-mobile screen, started during the login flow, has to be taken here before the coin
		// dialog's click queues AboutGetcoinActivity behind it.
		Intent bind = shadowOf(main).getNextStartedActivity();
		assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
		Dialog coin = ShadowDialog.getLatestDialog();
		assertEquals("+5魅力", ((TextView) coin.findViewById(R.id.num_txt)).getText().toString());
		coin.findViewById(R.id.left_btn).performClick();
		assertEquals(AboutGetcoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The loop index doubles as the tab tag, so this array must keep the order of tags "0" to
		// "3".
		Class<?>[] screens = { DatingActivity.class, NearByActivity.class, MessageActivity.class, MyActivity.class };
		for (int i = 0; i < screens.length; i++)
			assertEquals(screens[i], tab(main, String.valueOf(i)).getClass());
		// 中间按钮：发布菜单
		main.findViewById(R.id.center_img).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.option_01).performClick();
		// The centre button only shows a menu dialog; option_01 starts the publish screen, which
		// openNext then waits for and opens.
		Activity publish = openNext(main);
		assertEquals(PublicDatingActivity.class, publish.getClass());
		// A default of 0 means a missing date_type extra fails the check instead of passing by
		// accident.
		assertEquals(3, publish.getIntent().getIntExtra("date_type", 0));
	}


	@Test
	public void updateDownloadsAndHandsToInstaller() throws Exception {
		// A newer version on the server makes the app show an update alert after login; the base
		// class clears the property afterwards.
		System.setProperty("server.newest_version", "2.0");
		registerUser("13800000061", "secret1", "小六", 1);
		final Activity main = login("13800000061", "secret1");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's handling run, so the progress dialog is the latest
		// alert when it is read on the next line.
		shadowOf(Looper.getMainLooper()).idle();
		final AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		ProgressBar bar = (ProgressBar) progress.findViewById(R.id.update_progress);
		// A one-element array holds the install intent because the anonymous Callable can only
		// capture final locals.
		final Intent[] install = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				Intent i;
				// Each poll drains every started intent and keeps only the first ACTION_VIEW one;
				// other screens the app opens, such as the bind-mobile one, are skipped.
				while (install[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null)
					if (Intent.ACTION_VIEW.equals(i.getAction()))
						install[0] = i;
				return install[0] != null;
			}
		});
		// Once the install intent exists the download has finished: the progress dialog is gone,
		// the bar stands at 100 and the saved package file is not empty.
		assertFalse(progress.isShowing());
		assertEquals(100, bar.getProgress());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertTrue(new File(install[0].getData().getPath()).length() > 0);
	}

	@Test
	public void refusedForcedUpdateExits() throws Exception {
		System.setProperty("server.newest_version", "2.0");
		// With a forced update the negative button reads 退出 instead of offering a later install,
		// and clicking it finishes the main screen.
		System.setProperty("server.force_update", "true");
		registerUser("13800000061", "secret1", "小六", 1);
		Activity main = login("13800000061", "secret1");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		Button exit = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("退出", exit.getText().toString());
		exit.performClick();
		// The finish is posted to the main looper, so it only shows after an idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void adBannerGoesRoundFromLastAdToFirst() throws Exception {
		registerUser("13800000061", "secret1", "小六", 1);
		MainActivity.is_back = true; // 新启动的应用：取广告
		// The tab is taken from the screen that login returns, and the ad pager is looked up
		// inside the list because it lives in a list header.
		final Activity dating = tab(login("13800000061", "secret1"), "0");
		final XListView list = (XListView) dating.findViewById(R.id.xlistview);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.findViewById(R.id.ad_pager) != null && list.findViewById(R.id.ad_pager).isShown();
			}
		});
		// 轮播到最后一条广告，再接回第一条：点轮播停的那页，打开的是那页的广告
		final ViewPager pager = (ViewPager) list.findViewById(R.id.ad_pager);
		// The ads are expected in this order, last then first, so the second wait only succeeds
		// once the carousel has wrapped around.
		for (final String ad : new String[] { "ad/3.png", "ad/1.png" })
			waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					for (int i = 0; i < pager.getChildCount(); i++)
						if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth())
							pager.getChildAt(i).findViewById(R.id.ad_pic).performClick();
					boolean shown = false;
					// Every started intent is drained on each poll, so clicks on earlier pages do
					// not pile up, and the wait ends as soon as one intent carries this ad's URL.
					for (Intent open; (open = shadowOf(dating).getNextStartedActivity()) != null;)
						shown |= ("http://media.example/" + ad).equals(open.getStringExtra("ad_url"));
					return shown;
				}
			});
	}

	@Test
	public void dateListPagesAndOpensDates() throws Exception {
		String her = registerUser("13800000062", "secret1", "小美", 2);
		// Eleven dates here plus the newest one below make 12 in total: a first page of 10 and two
		// more after loading.
		for (int k = 0; k < 11; k++)
			publish(her, 1, "2", 0, 0, "");
		final int newest = publish(registerUser("13800000063", "secret1", "小刚", 1), 1, "2", 0, 0, PIC);
		registerUser("13800000061", "secret1", "小六", 1);
		setLocation(31.23, 121.47, "上海市");
		// With one ad the banner is a single picture instead of a pager, which the check after the
		// wait relies on.
		System.setProperty("server.ad_count", "1");
		MainActivity.is_back = true; // 新启动的应用
		final Activity dating = tab(login("13800000061", "secret1"), "0");
		final XListView list = (XListView) dating.findViewById(R.id.xlistview);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The list shows two header views once the ad header has loaded, and the city
				// label shows 上海 for the location's 上海市.
				return rowCount(list) == 10 && list.getHeaderViewsCount() == 2
						&& "上海".equals(((TextView) dating.findViewById(R.id.left_txt)).getText().toString());
			}
		});
		// 广告：一条时单独显示图片
		assertEquals(View.VISIBLE, list.findViewById(R.id.ad_pic_view).getVisibility());
		// 加载更多
		dating.findViewById(R.id.xlistview_footer_content).performClick();
		waitRows(list, 12);
		// 下拉刷新
		pull(list);
		// A pull-to-refresh reloads only the first page, so the two extra rows from loading more
		// disappear.
		waitRows(list, 10);
		// 刷新还没回来又刷新一次（如定位到了）：两次的回复不叠在一起
		pull(list);
		((DatingActivity) dating).onRefresh();
		waitRows(list, 10);
		// About a further two seconds of clock and real time (20 rounds of 50 ms idle plus 50 ms
		// sleep) give a late reply to either refresh time to arrive, so the count below would
		// catch two replies stacking up.
		for (int k = 0; k < 20; k++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		assertEquals(10, rowCount(list));
		// 点一行：详情，排名同行号
		list.performItemClick(null, 2, 0);
		Intent detail = shadowOf(dating).getNextStartedActivity();
		assertEquals(DatingDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(newest, detail.getIntExtra("d_id", 0));
		assertEquals(1, detail.getIntExtra("top_num", 0));
		// 点图片：看大图
		list.getAdapter().getView(2, null, list).findViewById(R.id.date_img).performClick();
		Intent pic = shadowOf(dating).getNextStartedActivity();
		assertEquals(ScanPicActivity.class.getName(), pic.getComponent().getClassName());
		assertEquals(PIC, ((PhotoModel) pic.getParcelableArrayListExtra("photos").get(0)).photo_url);
		// 名次只标到 99：第 100 行不标，复用有名次的行也一样
		DateModel date = JsonUtils.dateList(call(her, "api.DatesService.dateList", "{\"start\":0,\"offset\":10}").toString()).date_list.get(0);
		// A 100-row adapter of one date, where getView(99) reuses the view built for row 0, shows
		// that the 100th row gets no rank even when the recycled view carried rank 1.
		DatingListAdapter hundred = new DatingListAdapter(dating, new ArrayList<DateModel>(Collections.nCopies(100, date)), null);
		View row = hundred.getView(99, hundred.getView(0, null, list), list);
		assertEquals("", text(row.findViewById(R.id.top_num_txt)));
	}

	@Test
	public void filterAndCityNarrowTheList() throws Exception {
		// One date by a woman and two by a man, at two different locations: the women, men and all
		// filters give 1, 2 and 3 rows, and picking a city leaves one.
		publish(registerUser("13800000062", "secret1", "小美", 2), 1, "2", 0, 0, "");
		String him = registerUser("13800000063", "secret1", "小刚", 1);
		publish(him, 1, "2", 0, 0, "");
		publish(him, 1, "1", 0, 0, "");
		registerUser("13800000061", "secret1", "小六", 1);
		final Activity dating = tab(login("13800000061", "secret1"), "0");
		final XListView list = (XListView) dating.findViewById(R.id.xlistview);
		waitRows(list, 3);
		TextView filter = (TextView) dating.findViewById(R.id.right_txt);
		int[] buttons = { R.id.femail_btn, R.id.mail_btn, R.id.all_btn };
		String[] labels = { "(女)筛选", "(男)筛选", "筛选" };
		int[] counts = { 1, 2, 3 };
		for (int k = 0; k < buttons.length; k++) {
			filter.performClick();
			ShadowDialog.getLatestDialog().findViewById(buttons[k]).performClick();
			// The filter label changes at once when a button is clicked, while the rows only
			// change after the server answers, hence the wait.
			assertEquals(labels[k], filter.getText().toString());
			waitRows(list, counts[k]);
		}
		// 城市
		final Activity city = click(dating, R.id.left_txt);
		pickCity(city, "北京");
		// back waits for the city screen to finish and hands its result to the dating screen as
		// the phone would.
		back(dating, city);
		assertEquals("北京", ((TextView) dating.findViewById(R.id.left_txt)).getText().toString());
		waitRows(list, 1);
	}

	@Test
	public void dateDetailCommentsReportShareAndDeleteOwnComment() throws Exception {
		String her = registerUser("13800000062", "secret1", "小美", 2);
		int d = publish(her, 1, "2", 0, 0, PIC);
		// Eleven comments by her plus one by 小六 make 12: ten on the first page and two after
		// loading more.
		for (int k = 0; k < 11; k++)
			comment(her, d, "评论" + k, 0);
		comment(registerUser("13800000061", "secret1", "小六", 1), d, "我的评论", 0);
		login("13800000061", "secret1");
		final Activity detail = openDetail(d, 0);
		final XListView list = (XListView) detail.findViewById(R.id.xlistview);
		assertEquals("小美", ((TextView) list.findViewById(R.id.nick_txt)).getText().toString());
		waitRows(list, 10);
		detail.findViewById(R.id.xlistview_footer_content).performClick();
		waitRows(list, 12);
		// When every comment has been loaded, the load-more footer is hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.xlistview_footer_content).getVisibility());
		// 举报
		detail.findViewById(R.id.right_txt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.advertisement_btn).performClick();
		waitToast("举报成功");
		// 分享
		detail.findViewById(R.id.share_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.wx_img).performClick();
		// UMSocialService.getLastSharePlatform records the platform of the latest share, here
		// WeChat from the wx_img button.
		assertEquals(SHARE_MEDIA.WEIXIN, UMSocialService.getLastSharePlatform());
		// 长按自己的评论：删除
		list.getAdapter().getView(2, null, list).findViewById(R.id.item_parent).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.del_btn).performClick();
		waitToast("已删除");
		assertEquals(11, rowCount(list));
		// An offset of 20 covers every comment, so the server must also report 11 after the
		// deletion.
		assertEquals(11, call(her, "api.CommentService.commentList", "{\"d_id\":" + d + ",\"start\":0,\"offset\":20}")
				.getAsJsonObject("data").getAsJsonArray("items").size());
	}

	@Test
	public void ownerDeletesACommentAndCancelsTheDate() throws Exception {
		String mine = registerUser("13800000061", "secret1", "小六", 1);
		int d = publish(mine, 1, "2", 0, 0, "");
		comment(registerUser("13800000062", "secret1", "小美", 2), d, "她的评论", 0);
		login("13800000061", "secret1");
		final Activity detail = openDetail(d, 1);
		final XListView list = (XListView) detail.findViewById(R.id.xlistview);
		waitRows(list, 1);
		// The owner can delete someone else's comment on his own date; the row after the headers
		// is her only comment.
		list.getAdapter().getView(2, null, list).findViewById(R.id.item_parent).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.del_btn).performClick();
		waitRows(list, 0);
		// 撤回约会
		detail.findViewById(R.id.right_txt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_date_btn).performClick();
		// Cancelling the date asks for a confirmation, which sure_btn gives.
		ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
		waitToast("该约会已删除");
		assertTrue(detail.isFinishing());
		// An empty dateList for the owner shows that the date was removed on the server as well.
		assertEquals(0, call(mine, "api.DatesService.dateList", "{\"start\":0,\"offset\":10}")
				.getAsJsonObject("data").getAsJsonArray("items").size());
	}

	@Test
	public void applySendsTheOwnerAMessage() throws Exception {
		String her = registerUser("13800000062", "secret1", "小美", 2);
		int d = publish(her, 1, "2", 0, 0, PIC);
		// registerBound also logs the man's account in under the same number that login uses
		// below.
		registerBound();
		login("13800000061", "secret1");
		final Activity detail = openDetail(d, 0);
		final Button apply = (Button) detail.findViewById(R.id.apply_btn);
		apply.performClick();
		Activity success = openNext(detail);
		assertEquals(ApplySuccessActivity.class, success.getClass());
		assertEquals("已报名", apply.getText().toString());
		// After a successful apply the button reads 已报名 and is disabled, so it cannot be clicked
		// twice.
		assertFalse(apply.isEnabled());
		ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
		assertEquals(AboutGetcoinActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		JsonObject msg = imMessage(her);
		assertEquals("RC:ImgTextMsg", msg.get("objectName").getAsString());
		JsonObject content = JsonParser.parseString(msg.get("content").getAsString()).getAsJsonObject();
		assertEquals("我报名了你的约会", content.get("title").getAsString());
		// The IM message's extra carries the date's id so the owner can open the date from it.
		assertTrue(content.get("extra").getAsString().contains("\"id\":" + d));
		// 她主页的"最近约会"：已报名
		final Activity other = open(new Intent(RuntimeEnvironment.getApplication(), DatingDetailActivity.class).putExtra("fuin", 10001));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) other.findViewById(R.id.xlistview).findViewById(R.id.nick_txt)).length() > 0;
			}
		});
		// Her page's recent date shows the applied state, read from the server instead of from
		// this screen's button.
		assertEquals("已报名", ((Button) other.findViewById(R.id.apply_btn)).getText().toString());
	}

	@Test
	public void applyRefusesOwnDateAndWrongGender() throws Exception {
		// date_gender 2 limits the date to women, while the applicant registers with gender 1.
		int forWomen = publish(registerUser("13800000062", "secret1", "小美", 2), 1, "2", 2, 0, "");
		int own = publish(registerBound(), 1, "2", 0, 0, "");
		login("13800000061", "secret1");
		Activity detail = openDetail(own, 0);
		detail.findViewById(R.id.apply_btn).performClick();
		// The toasts are read at once, without waiting for a server reply.
		assertEquals("不能报名自己的约会", ShadowToast.getTextOfLatestToast());
		detail = openDetail(forWomen, 0);
		detail.findViewById(R.id.apply_btn).performClick();
		assertEquals("只允许女性用户报名", ShadowToast.getTextOfLatestToast());
		// Neither refused apply starts the success screen.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void commentAndReply() throws Exception {
		String her = registerUser("13800000062", "secret1", "小美", 2);
		int d = publish(her, 1, "2", 0, 0, "");
		comment(her, d, "有人吗", 0);
		registerUser("13800000061", "secret1", "小六", 1);
		login("13800000061", "secret1");
		final Activity detail = openDetail(d, 0);
		final XListView list = (XListView) detail.findViewById(R.id.xlistview);
		waitRows(list, 1);
		Activity comment = click(detail, R.id.comment_btn);
		comment.findViewById(R.id.right_txt).performClick();
		// Submitting with an empty text only shows a toast asking for a comment.
		assertEquals(comment.getString(R.string.dlg_input_comment), ShadowToast.getTextOfLatestToast());
		type(comment, R.id.comment_edit, "我来了");
		comment.findViewById(R.id.right_txt).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				Dialog dlg = ShadowDialog.getLatestDialog();
				return dlg != null && dlg.isShowing() && dlg.findViewById(R.id.left_btn) != null;
			}
		});
		// right_btn closes the dialog shown after commenting; back then passes the comment
		// screen's result to the detail screen, which reloads the list.
		ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
		back(detail, comment);
		waitRows(list, 2);
		assertEquals("我评论了你的约会", JsonParser.parseString(imMessage(her).get("content").getAsString())
				.getAsJsonObject().get("title").getAsString());
		// 回复她的评论
		list.getAdapter().getView(3, null, list).findViewById(R.id.item_parent).performClick();
		Activity reply = openNext(detail);
		assertEquals("回复小美", ((TextView) reply.findViewById(R.id.title_txt)).getText().toString());
		type(reply, R.id.comment_edit, "你好");
		reply.findViewById(R.id.right_txt).performClick();
		back(detail, reply);
		waitRows(list, 3);
		// The server lists the newest comment first, so item 0 is the reply.
		JsonObject first = call(her, "api.CommentService.commentList", "{\"d_id\":" + d + ",\"start\":0,\"offset\":10}")
				.getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
		assertEquals("你好", first.get("content").getAsString());
		assertEquals(10001, first.get("reply_uin").getAsInt());
	}

	@Test
	public void scanPicPagesAndClosesOnTap() throws Exception {
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		for (int k = 1; k <= 3; k++)
			photos.add(new PhotoModel(PIC + "?" + k, ""));
		Activity scan = open(new Intent(RuntimeEnvironment.getApplication(), ScanPicActivity.class)
				.putParcelableArrayListExtra("photos", photos).putExtra("curPosition", 1));
		ViewPager pager = (ViewPager) scan.findViewById(R.id.viewpager);
		TextView num = (TextView) scan.findViewById(R.id.num_txt);
		assertEquals(1, pager.getCurrentItem());
		// curPosition 1 is the second photo, so the counter reads "2/3".
		assertEquals("2/3", num.getText().toString());
		pager.setCurrentItem(2);
		assertEquals("3/3", num.getText().toString());
		// A tap on a page closes the viewer.
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		assertTrue(scan.isFinishing());
	}

	// ---- helpers

	private static final String PIC = "http://media.example/ad/1.png";

	/** 小六 (a man) with his mobile bound, as applying needs; his token. */
	private String registerBound() {
		// The mobile is bound with the SMS code from the server's log, as applying needs.
		String token = registerUser("13800000061", "secret1", "小六", 1);
		bindMobile(token, "13800000061");
		return token;
	}

	private static void comment(String token, int d, String text, int replyUin) {
		// The text goes into the JSON as it is, so callers pass texts without quotes; a replyUin
		// of 0 makes a plain comment.
		ok(call(token, "api.CommentService.comment", "{\"d_id\":" + d + ",\"content\":\"" + text + "\",\"reply_uin\":" + replyUin + "}"));
	}

	/** The first IM message waiting for the user (fetched from the relay with the user's IM token). */
	private static JsonObject imMessage(String token) throws Exception {
		final String im = imToken(token);
		final JsonArray[] got = new JsonArray[1];
		waitUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The relay is polled with the user's IM token until at least one message is
				// waiting, then the first one is returned.
				got[0] = JsonParser.parseString(relay("fetch", "token", im)).getAsJsonObject().getAsJsonArray("messages");
				return got[0].size() > 0;
			}
		});
		return got[0].get(0).getAsJsonObject();
	}

	/** A finger pulling the list down from its top and letting go. */
	private static void pull(ListView list) {
		// A press at y 10, moves to 300 and then 600 and a release, 30 ms in all, make a drag of
		// 590 pixels down from the top of the list.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 600, 0));
	}
}
