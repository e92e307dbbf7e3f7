/*
 * Exercises the social screens end to end under Robolectric: the nearby list with its gender
 * filter, the message list fed by IM messages relayed from other registered users, chat sending
 * text and locations, contact search, blacklist restore, unread counts and ten-row paging. The
 * tests rely on uins being given out in registration order from 10001, so the logged-in user,
 * registered first, is 10001 and the second user is 10002. Other users act through the server API
 * with their tokens or through the IM relay with their IM tokens, while the logged-in user acts
 * only through the screens. Each test ends by dropping the IM connection.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veltevan.datingtreasure.activity.BlackListActivity;
import com.veltevan.datingtreasure.activity.ChatActivity;
import com.veltevan.datingtreasure.activity.ContactActivity;
import com.veltevan.datingtreasure.activity.LocationActivity;
import com.veltevan.datingtreasure.activity.MainActivity;
import com.veltevan.datingtreasure.activity.MessageActivity;
import com.veltevan.datingtreasure.activity.MyActivity;

import io.rong.imkit.RongIM;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Nearby, messages, chat, location messages, contacts and blacklist. */
public class PeopleTest extends AppTestBase {

	@After
	public void endIm() {
		// Ends the IM connection after every test so the next test's login does not inherit a live
		// connection.
		RongIM.getInstance().disconnect(false);
	}

	@Test
	public void nearbyListsPeopleAroundFiltersByGenderAndOpensProfile() throws Exception {
		registerUser("13900000001", "pw1234", "阿明", 1);
		// The test relies on a near query made as a user storing that user's position, since the
		// nearby list later shows these people.
		place(registerUser("13900000002", "pw1234", "小红", 2), 30.66, 104.07);
		place(registerUser("13900000003", "pw1234", "小刚", 1), 30.67, 104.08);
		setLocation(30.65, 104.06, "成都");
		final Activity near = tab(login("13900000001", "pw1234"), "1");
		final ListView list = (ListView) near.findViewById(R.id.xlistview);
		waitFor(list, "小刚");
		assertTrue(rows(list).contains("小红"));
		// With a position of my own set, distances are measured from it, so no row shows 0.00km;
		// nearbyWithoutLocationStillListsPeople checks the opposite case.
		assertFalse("distances from my position", rows(list).contains("0.00km"));

		near.findViewById(R.id.right_txt).performClick();
		Dialog filter = ShadowDialog.getLatestDialog();
		// Choosing the filter closes the dialog and reloads the list; 小刚 (gender 1) drops out
		// while 小红 (gender 2) stays.
		filter.findViewById(R.id.femail_btn).performClick();
		assertFalse(filter.isShowing());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !rows(list).contains("小刚");
			}
		});
		assertTrue(rows(list).contains("小红"));

		list.performItemClick(null, row(list, "小红"), 0);
		Intent profile = shadowOf(near).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), profile.getComponent().getClassName());
		// 小红 was registered second, so her uin is 10002.
		assertEquals(10002, profile.getIntExtra("fuin", 0));
	}

	@Test
	public void messagesListConversationsAndAddUnknownSendersToAddressBook() throws Exception {
		String me = registerUser("13900000001", "pw1234", "阿明", 1);
		String[] nicks = { "小红", "小刚", "小美", "小李", "小王" };
		String[] im = new String[nicks.length];
		for (int i = 0; i < nicks.length; i++)
			im[i] = imToken(registerUser("1390000001" + i, "pw1234", nicks[i], 2));
		final MainActivity main = (MainActivity) login("13900000001", "pw1234");
		send(im[0], 10001, "RC:TxtMsg", "{\"content\":\"你好\"}");
		send(im[0], 10001, "RC:TxtMsg", "{\"content\":\"在吗\"}");
		send(im[1], 10001, "RC:LBSMsg", "{\"latitude\":30.66,\"longitude\":104.07,\"poi\":\"春熙路\"}");
		send(im[2], 10001, "RC:ImgMsg", "{\"imageUri\":\"http://media.example/x\"}");
		send(im[3], 10001, "RC:VcMsg", "{\"uri\":\"http://media.example/y\",\"duration\":3}");
		send(im[4], 10001, "RC:ImgTextMsg", "{\"title\":\"约会邀请\",\"content\":\"周末爬山\",\"imageUri\":\"\"}");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The badge must count every message: two from 小红 and one from each of the other
				// four, 2 + 1 + 1 + 1 + 1 = 6.
				return main.warn_num_txt.isShown() && main.warn_num_txt.getText().toString().equals("6");
			}
		});
		final Activity messages = tab(main, "2");
		final ListView list = (ListView) messages.findViewById(R.id.xlistview);
		waitFor(list, "小王 约会邀请");
		String shown = rows(list);
		// A row reads nick, latest message, time, unread count and a newline; 小红 sent two, so her
		// row shows "在吗" with 2.
		assertTrue(shown, shown.contains("小红 在吗 刚刚 2 \n"));
		assertTrue(shown, shown.contains("小刚 [位置] 刚刚 1 \n"));
		assertTrue(shown, shown.contains("小美 [图片]"));
		assertTrue(shown, shown.contains("小李 [语音]"));
		// The address book was empty before, so all five senders were added just by their messages
		// arriving.
		assertEquals(5, call(me, "api.UserAddressbookService.list", "{\"start\":0,\"offset\":10}")
				.getAsJsonObject("data").getAsJsonArray("items").size());

		list.performItemClick(null, row(list, "小红"), 0);
		Activity chat = openNext(messages);
		assertEquals(ChatActivity.class, chat.getClass());
		assertEquals(10002, chat.getIntent().getIntExtra("uin", 0));
		assertTrue(visibleText(chat).contains("小红"));
	}

	@Test
	public void chatSendsTextAndLocationsAndShowsReceivedLocation() throws Exception {
		registerUser("13900000001", "pw1234", "阿明", 1);
		String her = imToken(registerUser("13900000002", "pw1234", "小红", 2));
		setLocation(30.65, 104.06, "成都");
		Activity main = login("13900000001", "pw1234");
		send(her, 10001, "RC:LBSMsg", "{\"latitude\":30.66,\"longitude\":104.07,\"poi\":\"春熙路\"}");
		final Activity chat = open(new Intent(main, ChatActivity.class).putExtra("uin", 10002).putExtra("nick_name", "小红"));
		final ViewGroup conversation = (ViewGroup) chat.findViewById(R.id.conversation);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// find skips views that are not visible, so this waits until the location message
				// is actually displayed.
				return find(conversation, "春熙路") != null;
			}
		});

		((EditText) conversation.findViewWithTag("rc_input")).setText("晚上见");
		conversation.findViewWithTag("rc_send").performClick();
		final StringBuilder herInbox = new StringBuilder();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Results of every fetch pile up in one builder, so a message returned by any
				// earlier poll still counts.
				herInbox.append(relay("fetch", "token", her));
				return herInbox.indexOf("晚上见") >= 0;
			}
		});
		// The sender id is the logged-in user's uin, 10001.
		assertTrue(herInbox.toString(), herInbox.indexOf("\"senderId\":\"10001\"") >= 0);

		find(conversation, "春熙路").performClick();
		Activity shown = openNext(chat);
		assertEquals(LocationActivity.class, shown.getClass());
		assertTrue(visibleText(shown), visibleText(shown).contains("春熙路") && visibleText(shown).contains("30.66"));

		conversation.findViewWithTag("rc_location").performClick();
		// Pressing the location button opens the location screen, which is expected to send the
		// position set earlier (30.65 and 成都) and finish by itself.
		final Activity locating = openNext(chat);
		assertEquals(LocationActivity.class, locating.getClass());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				herInbox.append(relay("fetch", "token", her));
				return herInbox.indexOf("RC:LBSMsg") >= 0;
			}
		});
		assertTrue(herInbox.toString(), herInbox.indexOf("30.65") >= 0 && herInbox.indexOf("成都") >= 0);
		assertTrue(locating.isFinishing());
	}

	@Test
	public void contactsListSearchByNicknameAndOpenProfile() throws Exception {
		String me = registerUser("13900000001", "pw1234", "阿明", 1);
		registerUser("13900000002", "pw1234", "小红", 2);
		registerUser("13900000003", "pw1234", "小刚", 1);
		call(me, "api.UserAddressbookService.addAddress", "{\"fuin\":10002}");
		call(me, "api.UserAddressbookService.addAddress", "{\"fuin\":10003}");
		Activity messages = tab(login("13900000001", "pw1234"), "2");
		Activity contacts = click(messages, R.id.right_txt);
		assertEquals(ContactActivity.class, contacts.getClass());
		final ListView list = (ListView) contacts.findViewById(R.id.xlistview);
		waitFor(list, "小刚");
		assertTrue(rows(list).contains("小红"));

		EditText search = (EditText) contacts.findViewById(R.id.search_edit);
		search.setText("红");
		// The search runs on the Enter key, not on text change, so the text is set first and then
		// Enter is sent.
		enter(search);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !rows(list).contains("小刚");
			}
		});
		assertTrue(rows(list).contains("小红"));
		// An empty search brings the full list back.
		search.setText("");
		enter(search);
		waitFor(list, "小刚");
		assertTrue(rows(list).contains("小红"));

		list.performItemClick(null, row(list, "小红"), 0);
		Intent profile = shadowOf(contacts).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(10002, profile.getIntExtra("fuin", 0));
	}

	@Test
	public void blacklistFromProfileAndRestoreByLongPress() throws Exception {
		String me = registerUser("13900000001", "pw1234", "阿明", 1);
		registerUser("13900000002", "pw1234", "小红", 2);
		registerUser("13900000003", "pw1234", "小刚", 1);
		call(me, "api.UserBlackListService.addBlacklist", "{\"fuin\":10002,\"type\":0}");
		call(me, "api.UserBlackListService.addBlacklist", "{\"fuin\":10003,\"type\":0}");
		Activity profile = tab(login("13900000001", "pw1234"), "3");
		Activity black = click(profile, R.id.black_view);
		assertEquals(BlackListActivity.class, black.getClass());
		final ListView list = (ListView) black.findViewById(R.id.xlistview);
		waitFor(list, "小刚");
		assertTrue(rows(list).contains("小红"));

		longPress(list, row(list, "小红"));
		// Drains every started intent, because a long press must not also count as a click that
		// opens a profile.
		for (Intent started; (started = shadowOf(black).getNextStartedActivity()) != null;)
			assertNotEquals("a long press opens no profile", MyActivity.class.getName(), started.getComponent().getClassName());
		ShadowDialog.getLatestDialog().findViewById(R.id.del_btn).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !rows(list).contains("小红");
			}
		});
		assertTrue(rows(list).contains("小刚"));
		assertEquals("已恢复", ShadowToast.getTextOfLatestToast());
		String left = call(me, "api.UserBlackListService.getBlacklist", "{\"start\":0,\"offset\":10}").toString();
		assertTrue(left, left.contains("小刚") && !left.contains("小红"));
	}

	// ---- rules

	@Test
	public void unreadCountsClearOnReadingAndAddUpOnArrival() throws Exception {
		registerUser("13900000001", "pw1234", "阿明", 1);
		String her = imToken(registerUser("13900000002", "pw1234", "小红", 2));
		String him = imToken(registerUser("13900000003", "pw1234", "小刚", 1));
		final MainActivity main = (MainActivity) login("13900000001", "pw1234");
		send(her, 10001, "RC:TxtMsg", "{\"content\":\"一\"}");
		send(her, 10001, "RC:TxtMsg", "{\"content\":\"二\"}");
		send(him, 10001, "RC:TxtMsg", "{\"content\":\"三\"}");
		// Three messages are unread so far: two from 小红 and one from 小刚.
		badge(main, "3");
		final Activity messages = tab(main, "2");
		final ListView list = (ListView) messages.findViewById(R.id.xlistview);
		waitFor(list, "小红 二 刚刚 2 \n");
		assertTrue(rows(list).contains("小刚 三 刚刚 1 \n"));

		// Opening the chat with 小红 marks her messages read, so her row then has no count before
		// the newline.
		open(new Intent(main, ChatActivity.class).putExtra("uin", 10002).putExtra("nick_name", "小红"));
		tab(main, "0");
		tab(main, "2"); // 再回到消息页：重新读取会话
		waitFor(list, "小红 二 刚刚 \n");
		tab(main, "0"); // 离开消息页，主页才显示未读标记
		send(him, 10001, "RC:TxtMsg", "{\"content\":\"四\"}");
		// Reading 小红's two leaves 小刚's one, and 四 adds one more: 3 - 2 + 1 = 2.
		badge(main, "2");
		waitFor(list, "小刚 四 刚刚 2 \n");

		// 消息页关闭后不再收新消息的广播
		int receivers = dateMsgReceivers();
		Robolectric.buildActivity(MessageActivity.class).setup().destroy();
		assertEquals(receivers, dateMsgReceivers());
	}

	/**
	 * Counts the receivers registered with the application for the new-message broadcast.
	 */
	private static int dateMsgReceivers() {
		return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(DateContext.ACTION_DATE_MSG)).size();
	}

	@Test
	public void nearbyWithoutLocationStillListsPeople() throws Exception {
		registerUser("13900000001", "pw1234", "阿明", 1);
		place(registerUser("13900000002", "pw1234", "小红", 2), 30.66, 104.07);
		Activity near = tab(login("13900000001", "pw1234"), "1");
		ListView list = (ListView) near.findViewById(R.id.xlistview);
		waitFor(list, "小红");
		assertTrue("no position, no distance", rows(list).contains("0.00km"));
	}

	@Test
	public void listsPageTenAtATime() throws Exception {
		String me = registerUser("13900000001", "pw1234", "阿明", 1);
		for (int i = 0; i < 11; i++) {
			// Phones run 13900000110 to 13900000120 and nicknames 友A to 友K, so 友K is the eleventh;
			// each is 0.01 further east, and their uins run 10002 to 10012.
			place(registerUser("139000001" + (10 + i), "pw1234", "友" + (char) ('A' + i), 2), 30.66, 104.07 + i / 100.0);
			call(me, "api.UserAddressbookService.addAddress", "{\"fuin\":" + (10002 + i) + "}");
		}
		setLocation(30.65, 104.06, "成都");
		Activity main = login("13900000001", "pw1234");
		pages(tab(main, "1"), "友K");
		pages(open(new Intent(main, ContactActivity.class)), "友K");
		for (int i = 0; i < 11; i++)
			call(me, "api.UserBlackListService.addBlacklist", "{\"fuin\":" + (10002 + i) + ",\"type\":0}");
		pages(open(new Intent(main, BlackListActivity.class)), "友K");
	}

	// ---- helpers

	private void place(String token, double lat, double lng) {
		// Makes the query with the user's own token, so the position given becomes that user's
		// position.
		call(token, "api.LBSService.near", "{\"start\":0,\"offset\":10,\"lat\":" + lat + ",\"lng\":" + lng + ",\"gender\":0}");
	}

	/** The screen's list shows ten rows and a "more" footer; the footer brings the eleventh. */
	private static void pages(Activity screen, String last) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.xlistview);
		// Ten rows must show before the footer is used, and the eleventh must not be among them.
		waitRows(list, 10);
		assertFalse(rows(list).contains(last));
		list.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(list, last);
		// Exactly eleven rows after one footer click: the second page added only the one remaining
		// row.
		assertEquals(11, rowCount(list));
	}

	/** A finger held on the list's row until the long press, then lifted. */
	private static void longPress(ListView list, int position) {
		// getChildAt counts from the first visible row, so the list position is shifted by
		// getFirstVisiblePosition.
		View child = list.getChildAt(position - list.getFirstVisiblePosition());
		float x = child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// Idles past the long-press timeout plus the tap timeout with 100 ms spare, so the long
		// press fires while the finger is still down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()
				+ ViewConfiguration.getTapTimeout() + 100));
		// Lifted at the same point, so the list sees no movement, just a release after the long
		// press.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void badge(final MainActivity main, final String num) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return main.warn_num_txt.getText().toString().equals(num);
			}
		});
	}

	private static void enter(EditText edit) {
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	/** The other user's phone sends a message through the IM relay. */
	private static void send(String im, int target, String objectName, String content) throws Exception {
		// Sends as the other user, named by their IM token; the relay's reply must contain code 0.
		String reply = relay("send", "token", im, "targetId", String.valueOf(target), "objectName", objectName, "content", content);
		assertTrue(reply, reply.contains("\"code\":0"));
	}

	/** The position (as the list counts it, header included) of the row that shows text. */
	private static int row(ListView list, String text) {
		// rows gives one line per row, so line i plus the header count is the position
		// performItemClick and longPress expect.
		String[] lines = rows(list).split("\n");
		for (int i = 0; i < lines.length; i++)
			if (lines[i].contains(text))
				return i + list.getHeaderViewsCount();
		throw new AssertionError("no row with " + text + " in " + rows(list));
	}

	/** The first visible TextView under v whose text contains text. */
	private static TextView find(View v, String text) {
		// Invisible and gone subtrees are skipped whole; the search is depth-first in child order,
		// so the first match wins.
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}
}
