/*
 * Drives the profile screens end to end under Robolectric. Each test registers users and seeds
 * their data through service calls on the token that registerUser returns, then logs in and
 * reaches MyActivity or a screen it opens. It acts on views with clicks and hand-built touch
 * events, then checks both what the screens show and what the service reports back through myself,
 * phos and coins. Work that finishes later is awaited by polling with waitUntil. The private
 * helpers share no state: they open the edit screen once its photo grid has filled, stand in for
 * the microphone by writing the voice file themselves, read the recorder's elapsed time by
 * reflection and build single touch events.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veltevan.datingtreasure.activity.AboutGetcoinActivity;
import com.veltevan.datingtreasure.activity.BlackListActivity;
import com.veltevan.datingtreasure.activity.ChatActivity;
import com.veltevan.datingtreasure.activity.ChooseSingleActivity;
import com.veltevan.datingtreasure.activity.DatingDetailActivity;
import com.veltevan.datingtreasure.activity.EditInfoActivity;
import com.veltevan.datingtreasure.activity.MyActivity;
import com.veltevan.datingtreasure.activity.MyDatingActivity;
import com.veltevan.datingtreasure.activity.MyMlActivity;
import com.veltevan.datingtreasure.activity.ScanPicActivity;
import com.veltevan.datingtreasure.activity.SettingsActivity;
import com.veltevan.datingtreasure.activity.TopicActivity;
import com.veltevan.datingtreasure.activity.adapter.Item;
import com.veltevan.datingtreasure.app.db.FriendDBManager;
import com.veltevan.datingtreasure.app.db.ThemeDBManager;
import com.veltevan.datingtreasure.helper.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** My profile, another's profile, theme, voice, edit profile and photos, coins and recharge. */
public class ProfileTest extends AppTestBase {

	@Test
	public void myProfileShowsMeReloadsAndOpensItsScreens() throws Exception {
		// The profile is seeded before login, so the first load already carries the signature,
		// job, income, label, music, question and two photos.
		String me = registerUser("13800000081", "secret1", "阿明", 1);
		String other = registerUser("13800000082", "secret2", "小红", 2);
		// questions is sent as a JSON string that holds an array, not as a nested array, so its
		// inner quotes are escaped twice: once for the inner JSON and once for the Java literal.
		call(me, "api.UserInfoService.modify", "{\"signature\":\"爱生活\",\"job\":2,\"income\":3,\"labels\":[\"阳光\"],"
				+ "\"musics\":[\"摇滚\"],\"questions\":\"[{\\\"content\\\":\\\"你的爱好？\\\",\\\"answer\\\":\\\"爬山\\\"}]\"}");
		call(me, "api.UserPhoService.upload", "{\"pic_urls\":[\"http://images.example/a.jpg\",\"http://images.example/b.jpg\"]}");
		// The other user opening this profile is what puts the single visitor tile into
		// visits_container_01, checked below.
		call(other, "api.UserInfoService.userHome", "{\"fuin\":" + uin(me) + "}");
		final MyActivity my = mine(login("13800000081", "secret1"));
		String shown = visibleText(my);
		// Each expected text is asserted on its own, and the message carries the whole shown text,
		// so a failure names the missing piece.
		for (String s : new String[] { "设置", "编辑资料", "阿明", "爱生活", "阳光", "摇滚", "你的爱好？", "爬山" })
			assertTrue(s + " in " + shown, shown.contains(s));
		assertEquals(View.VISIBLE, my.findViewById(R.id.label_view).getVisibility());
		// Two children because two pic_urls were uploaded; the visitor row has one child from the
		// single userHome call.
		assertEquals(2, ((ViewGroup) my.findViewById(R.id.pic_container_01)).getChildCount());
		assertEquals(1, ((ViewGroup) my.findViewById(R.id.visits_container_01)).getChildCount());

		// 下拉松开：重新读取
		call(me, "api.UserInfoService.modify", "{\"signature\":\"换个签名\"}");
		my.onWindowFocusChanged(true);
		View list = my.findViewById(R.id.layout_listview);
		// Pull gesture: down at y=100, twenty moves in 20-pixel steps from 120 to 500, then up at
		// 500. That is a 400-pixel downward drag on the list, which is expected to start the
		// reload.
		touch(list, MotionEvent.ACTION_DOWN, 100, 100);
		for (int y = 120; y <= 500; y += 20)
			touch(list, MotionEvent.ACTION_MOVE, 100, y);
		touch(list, MotionEvent.ACTION_UP, 100, 500);
		// The reload is asynchronous, so the test polls until the signature changed on the server
		// shows in the view.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(my, R.id.signature_txt).equals("换个签名");
			}
		});

		// views and screens are parallel arrays, so a click on views[i] must start screens[i]. The
		// three MyDatingActivity entries sit at indexes 4, 5 and 6, so their type extra i - 3 is 1
		// for faqi_view, 2 for comment_view and 3 for apply_view.
		int[] views = { R.id.left_txt, R.id.right_txt, R.id.my_ml_view, R.id.get_ml_view, R.id.faqi_view,
				R.id.comment_view, R.id.apply_view, R.id.black_view };
		Class<?>[] screens = { SettingsActivity.class, EditInfoActivity.class, MyMlActivity.class,
				AboutGetcoinActivity.class, MyDatingActivity.class, MyDatingActivity.class, MyDatingActivity.class,
				BlackListActivity.class };
		for (int i = 0; i < views.length; i++) {
			my.findViewById(views[i]).performClick();
			// getNextStartedActivity takes the recorded intent off the queue, so each click is
			// checked against its own intent.
			Intent next = shadowOf(my).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (screens[i] == MyDatingActivity.class)
				assertEquals(i - 3, next.getIntExtra("type", 0));
		}
		((ViewGroup) my.findViewById(R.id.visits_container_01)).getChildAt(0).performClick();
		// The only visitor tile opens MyActivity for the other user, named by the fuin extra.
		Intent visitor = shadowOf(my).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), visitor.getComponent().getClassName());
		assertEquals(uin(other), visitor.getIntExtra("fuin", 0));
		((ViewGroup) my.findViewById(R.id.pic_container_01)).getChildAt(1).performClick();
		// Child 1 of the photo row is the second photo, so the viewer must open at curPosition 1.
		Intent photos = shadowOf(my).getNextStartedActivity();
		assertEquals(ScanPicActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals(1, photos.getIntExtra("curPosition", -1));
	}

	@Test
	public void themeChosenInTopicShowsOnProfile() throws Exception {
		String me = registerUser("13800000083", "secret1", "阿明", 1);
		final MyActivity my = mine(login("13800000083", "secret1"));
		final Activity topic = click(my, R.id.topic_img);
		assertEquals(TopicActivity.class, topic.getClass());
		final ListView rows = (ListView) topic.findViewById(R.id.xlistview);
		// Themes load asynchronously; waiting for more than two rows makes sure position 2 exists
		// before it is clicked.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter().getCount() > 2;
			}
		});
		// The topic screen also stores the themes in its local database, and three are expected
		// there.
		assertEquals(3, new ThemeDBManager(topic).query().size());
		// Clicking list position 2 is expected to store theme 2 on the server, which is checked
		// after returning to the profile.
		rows.performItemClick(null, 2, 1);
		back(my, topic);
		assertEquals(2, myself(me).get("theme").getAsInt());
		// The URI is taken from the image loader rather than from the drawable, so the check does
		// not wait for a download; startsWith allows trailing text after the path.
		String shown = ImageLoader.getInstance().getLoadingUriForView((ImageView) my.findViewById(R.id.topic_img));
		assertTrue(shown, shown.startsWith("http://media.example/theme/2.png"));
	}

	@Test
	public void anothersProfileChatBlacklistReportVisitors() throws Exception {
		String me = registerUser("13800000084", "secret1", "阿明", 1);
		String other = registerUser("13800000085", "secret2", "小红", 2);
		final int fuin = uin(other);
		Activity main = login("13800000084", "secret1");
		// myself=false together with fuin selects another user's profile; her nickname in the
		// title shows that it has loaded.
		final Activity her = open(new Intent(main, MyActivity.class).putExtra("myself", false).putExtra("fuin", fuin));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(her, R.id.title_txt).equals("小红");
			}
		});
		// 访客：刚来访的自己
		((ViewGroup) her.findViewById(R.id.visits_container_01)).getChildAt(0).performClick();
		// Opening her profile made the logged-in user one of her visitors, so the first tile
		// carries uin(me).
		assertEquals(uin(me), shadowOf(her).getNextStartedActivity().getIntExtra("fuin", 0));
		// latest_view opens the detail of her newest date, keyed by her uin.
		her.findViewById(R.id.latest_view).performClick();
		Intent latest = shadowOf(her).getNextStartedActivity();
		assertEquals(DatingDetailActivity.class.getName(), latest.getComponent().getClassName());
		assertEquals(fuin, latest.getIntExtra("fuin", 0));

		her.findViewById(R.id.chat_btn).performClick();
		Intent chat = shadowOf(her).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("小红", chat.getStringExtra("nick_name"));
		// Starting a chat also stores her in the local friend table, found there by uin.
		assertEquals("小红", new FriendDBManager(her).queryUserByUin(fuin).nick_name);

		// right_txt opens the action dialog; the blacklist choice is confirmed first by the toast
		// and then by the server's blacklist, which must hold her nickname.
		her.findViewById(R.id.right_txt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.black_name_btn).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "已加入黑名单".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(call(me, "api.UserBlackListService.getBlacklist", "{\"start\":0,\"offset\":10}").toString()
				.contains("小红"));
		her.findViewById(R.id.right_txt).performClick();
		// The report button opens a second dialog, so getLatestDialog is asked again before the
		// harassment reason is chosen.
		ShadowDialog.getLatestDialog().findViewById(R.id.report_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.harass_btn).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "举报成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		// 资料没能加载（没有这个人）：点语音什么也不做
		Activity nobody = open(new Intent(main, MyActivity.class).putExtra("myself", false).putExtra("fuin", 99999));
		// fuin 99999 was never registered, so loading the profile ends in the not-found toast.
		waitToast("用户不存在");
		// No assertion follows: the click must finish without an exception although no profile
		// data was loaded.
		nobody.findViewById(R.id.voice_round).performClick();
	}

	@Test
	public void introVoiceRecordedSavedAndPlayed() throws Exception {
		String me = registerUser("13800000086", "secret1", "阿明", 1);
		final MyActivity my = mine(login("13800000086", "secret1"));
		// The bytes start with the AMR file header, and the exact same bytes are later compared
		// with what the upload URL serves.
		byte[] voice = "#!AMR\n voice of a test".getBytes("UTF-8");
		View record = startRecording(my, voice);
		// Polls the recorder's timer until it reaches at least 1.2 seconds, above the one-second
		// minimum that recordingUnderOneSecondIsRefused tests.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return recordedSeconds() >= 1.2f;
			}
		});
		// Lifting the finger ends the recording and brings up the save prompt.
		touch(record, MotionEvent.ACTION_UP, 100, 10);
		Dialog save = ShadowDialog.getLatestDialog();
		assertEquals("是否保存录音？", ((TextView) save.findViewById(R.id.remind_txt)).getText().toString());
		save.findViewById(R.id.sure_btn).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return my.getString(R.string.dlg_upload_success).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		JsonObject sound = myself(me).getAsJsonObject("sound_infos");
		String url = sound.get("url").getAsString();
		assertTrue(url, url.startsWith("http://media.example/"));
		// time is read as a whole number of seconds and must be at least 1 after 1.2 seconds of
		// recording.
		assertTrue(sound.get("time").getAsInt() >= 1);
		// The file served at the url must equal the bytes written in startRecording, so the upload
		// sent the recorded file unchanged.
		assertArrayEquals(voice, readAll(new URL(url).openStream()));

		// 播放：按钮显示暂停，放完又显示播放
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
		// ShadowMediaPlayer needs media info registered for the url before playback; a 2000 ms
		// duration with no preparation delay lets playback end so the icon can switch back.
		final View round = my.findViewById(R.id.voice_round);
		round.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.play_voice_btn).performClick();
		// The resource id the round button's background was created from is the state the test can
		// observe: the pause icon while playing.
		assertEquals(R.drawable.ic_pause_btn, shadowOf(round.getBackground()).getCreatedFromResId());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(round.getBackground()).getCreatedFromResId() == R.drawable.ic_play_btn;
			}
		});
	}

	@Test
	public void recordingUnderOneSecondIsRefused() throws Exception {
		String me = registerUser("13800000087", "secret1", "阿明", 1);
		MyActivity my = mine(login("13800000087", "secret1"));
		View record = startRecording(my, new byte[] { 1, 2, 3 });
		// Waits for a time strictly between 0 and 1 second, so recording has started but is still
		// too short.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return recordedSeconds() > 0f && recordedSeconds() < 1f;
			}
		});
		touch(record, MotionEvent.ACTION_UP, 100, 10);
		// The toast is asserted right after the release, without polling, so the refusal must
		// happen at once.
		assertEquals(my.getString(R.string.record_too_short), ShadowToast.getTextOfLatestToast());
		// The voice file written by startRecording must be gone and the server must have no
		// sound_infos, so the short recording is neither kept nor uploaded.
		assertFalse(new File(FileUtil.getTempDir() + "my/voice.amr").exists());
		assertFalse(myself(me).has("sound_infos"));
	}

	@Test
	public void editProfileFieldsChoicesQuestionAndNewPhotoSaved() throws Exception {
		String me = registerUser("13800000088", "secret1", "阿明", 1);
		// One seeded photo, so the saved profile should end with two.
		call(me, "api.UserPhoService.upload", "{\"pic_urls\":[\"http://images.example/a.jpg\"]}");
		MyActivity my = mine(login("13800000088", "secret1"));
		final EditInfoActivity edit = openEdit(my);
		type(edit, R.id.signature_edit, "新签名");
		Activity job = click(edit, R.id.job_view);
		((ListView) job.findViewById(R.id.label_list_view)).performItemClick(null, 2, 2);
		back(edit, job);
		// The chooser's list position 2 must match index 2 of job_array.
		String third = edit.getResources().getStringArray(R.array.job_array)[2];
		assertEquals(third, text(edit, R.id.job_txt));
		Activity music = click(edit, R.id.music_view);
		((ListView) music.findViewById(R.id.label_list_view)).performItemClick(null, 1, 1);
		// The music chooser is confirmed with its right_txt button before going back.
		music.findViewById(R.id.right_txt).performClick();
		back(edit, music);
		Activity question = click(edit, R.id.add_question_view);
		((ListView) question.findViewById(R.id.question_list)).performItemClick(null, 0, 0);
		// Picking a question opens the answer screen, which openNext returns.
		Activity ans = openNext(question);
		type(ans, R.id.answer_edit, "爬山");
		ans.findViewById(R.id.right_txt).performClick();
		// Backs out in reverse order, answer screen then question list, to land on the edit
		// screen.
		back(question, ans);
		back(edit, question);
		// 新照片：相册选图、裁剪；上传前又换成另一张
		pickPicture(edit, tile(edit, 1), R.id.btn_album, 60);
		// Picking for tile 1 again replaces the pending picture instead of adding another: the
		// grid has three children, and the saved profile ends with two photos.
		pickPicture(edit, tile(edit, 1), R.id.btn_camara, 60);
		assertEquals(3, ((ViewGroup) edit.findViewById(R.id.gridview)).getChildCount());
		edit.findViewById(R.id.right_txt).performClick();
		final ViewGroup pics = (ViewGroup) my.findViewById(R.id.pic_container_01);
		// Saving is asynchronous; the profile's photo row reaching two children marks the save as
		// done.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return pics.getChildCount() == 2;
			}
		});
		assertEquals("新签名", text(my, R.id.signature_txt));
		assertEquals(third, text(my, R.id.job_txt));
		JsonObject info = myself(me);
		String music1 = edit.getResources().getStringArray(R.array.music_array)[1];
		String q1 = edit.getResources().getStringArray(R.array.questions)[0];
		// musics is compared as JSON text, so the chosen music must be the only element.
		assertEquals("[\"" + music1 + "\"]", info.getAsJsonObject("interests").get("musics").toString());
		assertEquals(q1, info.getAsJsonArray("questions").get(0).getAsJsonObject().get("content").getAsString());
		// birth_date and work_area are never edited in this test, yet they must hold these values
		// after the save.
		assertEquals("1995-05-05", info.getAsJsonObject("infos").get("birth_date").getAsString());
		assertEquals("1", info.getAsJsonObject("infos").get("work_area").getAsString());
		assertEquals(2, phos(me).size());
	}

	@Test
	public void photoOrderAfterDragDeleteAndReplace() throws Exception {
		final String me = registerUser("13800000089", "secret1", "阿明", 1);
		call(me, "api.UserPhoService.upload", "{\"pic_urls\":[\"http://images.example/1.jpg\",\"http://images.example/2.jpg\","
				+ "\"http://images.example/3.jpg\"]}");
		// p3 is the server id of the third seeded photo, used to follow it through the drag.
		int p3 = phos(me).get(2).getAsJsonObject().get("id").getAsInt();
		EditInfoActivity edit = openEdit(mine(login("13800000089", "secret1")));
		// 长按第三张拖到第一格
		ViewGroup grid = (ViewGroup) edit.findViewById(R.id.gridview);
		grid.getChildAt(2).performLongClick();
		// Cell width assumes a four-column grid; for a 400-pixel grid, cells are 100 wide and the
		// drop point is (50, 50), the center of the first cell.
		float cell = grid.getWidth() / 4f;
		touch(grid, MotionEvent.ACTION_MOVE, cell / 2, cell / 2);
		touch(grid, MotionEvent.ACTION_UP, cell / 2, cell / 2);
		// The grid children's tags are Item objects; after the drop, the first tile must hold p3.
		assertEquals(p3, ((Item) grid.getChildAt(0).getTag()).getId());
		// After the drag the order is 3, 1, 2, so the tile at position 1 is the first seeded
		// photo, the one deleted here.
		grid.getChildAt(1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.del_pic).performClick();
		// 加一张新图（格子重建后拖动仍在），再替换已上传的第二张；两张新图边长不同，好认出它们在服务器上的位置
		pickPicture(edit, tile(edit, 2), R.id.btn_album, 70);
		// After the delete, tile 1 holds the uploaded 2.jpg and is replaced by a 60-pixel image,
		// while the 70-pixel image went into tile 2; the widths tell the two apart.
		pickPicture(edit, tile(edit, 1), R.id.btn_camara, 60);
		edit.findViewById(R.id.right_txt).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !phos(me).toString().contains("images.example/1.jpg"); // 排序已到：删掉的那张不在了
			}
		});
		// 拖动后的顺序；删掉的和被替换的旧图经 d_ids 去掉，每张新图在格子里它的位置
		JsonArray phos = phos(me);
		assertEquals(p3, phos.get(0).getAsJsonObject().get("id").getAsInt());
		// For tiles 1 and 2, the local file and the server photo at the same index must decode to
		// the same width, so each new image landed at its grid position.
		for (int i = 1; i < 3; i++)
			assertEquals(BitmapFactory.decodeFile(((Item) grid.getChildAt(i).getTag()).getPhoto()).getWidth(), BitmapFactory
					.decodeStream(new URL(phos.get(i).getAsJsonObject().get("photo_url").getAsString()).openStream()).getWidth());
	}

	@Test
	public void labelIdIsTheOneBasedIndexInItsArray() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String[] labels = app.getResources().getStringArray(R.array.income_array);
		// type 2 makes the chooser list income_array; clicking position 2 must return label_id 3,
		// the one-based index, and the text at index 2.
		Activity single = open(new Intent(app, ChooseSingleActivity.class).putExtra("type", 2));
		((ListView) single.findViewById(R.id.label_list_view)).performItemClick(null, 2, 2);
		Intent result = shadowOf(single).getResultIntent();
		assertEquals(2, result.getIntExtra("type", 0));
		assertEquals(3, result.getIntExtra("label_id", 0));
		assertEquals(labels[2], result.getStringExtra("label"));
	}

	@Test
	public void coinsBalanceRechargeLeftUnpaid() throws Exception {
		String me = registerUser("13800000090", "secret1", "阿明", 1);
		MyActivity my = mine(login("13800000090", "secret1"));
		final Activity ml = click(my, R.id.my_ml_view);
		// The balance is read from the server first, so the screen must show exactly that number.
		final String balance = String.valueOf(coins(me));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(ml, R.id.coins_txt).equals(balance);
			}
		});
		final Activity recharge = click(ml, R.id.money_98_view);
		assertEquals("充值98元", text(recharge, R.id.recharge_txt));
		// Choosing the payment without completing it ends in the not-complete toast, the recharge
		// screen stays open and the server balance is unchanged.
		recharge.findViewById(R.id.zfb_view).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return recharge.getString(R.string.dlg_pay_not_complete).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(recharge.isFinishing());
		assertEquals(balance, String.valueOf(coins(me)));
	}

	private static EditInfoActivity openEdit(MyActivity my) throws Exception {
		// Opens the edit screen from the profile's right title button, then waits for the grid to
		// have more than one child, so the tile indexes that callers use exist.
		final EditInfoActivity edit = (EditInfoActivity) click(my, R.id.right_txt);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) edit.findViewById(R.id.gridview)).getChildCount() > 1;
			}
		});
		return edit;
	}

	/** 编辑资料页的第 k 个照片格子 */
	private static View tile(EditInfoActivity edit, int k) {
		// k counts the grid's children from 0 as laid out now, so the same k points to another
		// tile after a drag or a delete.
		return ((ViewGroup) edit.findViewById(R.id.gridview)).getChildAt(k);
	}

	/** 按住录音键；麦克风在这里不写文件，由测试写入录下的内容 */
	private static View startRecording(MyActivity my, byte[] voice) throws Exception {
		// The file is written after the long-click, to the path the recorder uses, so its content
		// is known when the save uploads it.
		my.findViewById(R.id.voice_round).performClick();
		View record = ShadowDialog.getLatestDialog().findViewById(R.id.record_btn);
		record.performLongClick();
		FileOutputStream out = new FileOutputStream(FileUtil.getTempDir() + "my/voice.amr");
		out.write(voice);
		out.close();
		return record;
	}

	private static float recordedSeconds() {
		// The elapsed seconds live in MyActivity's static recodeTime field, read by reflection, so
		// tests poll it instead of sleeping.
		return (Float) ReflectionHelpers.getStaticField(MyActivity.class, "recodeTime");
	}

	/**
	 * Copies the stream in 4096-byte chunks until read returns -1, then closes it; an empty stream
	 * gives an empty array.
	 */
	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;)
			buf.write(b, 0, n);
		in.close();
		return buf.toByteArray();
	}

	private static JsonArray phos(String token) {
		// The user's photo list as the service reports it, in server order.
		return myself(token).getAsJsonArray("phos");
	}

	private static int uin(String token) {
		return myself(token).get("uin").getAsInt();
	}

	private static void touch(View v, int action, float x, float y) {
		// Down time and event time are both the current uptime, and metaState is 0; each call
		// dispatches one event straight to the view and recycles it, so a gesture is a series of
		// calls with no history.
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
