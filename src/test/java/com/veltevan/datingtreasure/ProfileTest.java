package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltevan.datingtreasure.activity.AboutGetcoinActivity;
import com.veltevan.datingtreasure.activity.BlackListActivity;
import com.veltevan.datingtreasure.activity.EditInfoActivity;
import com.veltevan.datingtreasure.activity.MyActivity;
import com.veltevan.datingtreasure.activity.MyDatingActivity;
import com.veltevan.datingtreasure.activity.MyMlActivity;
import com.veltevan.datingtreasure.activity.ScanPicActivity;
import com.veltevan.datingtreasure.activity.SettingsActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

/** Issue 8: my profile, another's profile, theme, voice, edit profile and photos, coins and recharge. */
public class ProfileTest extends AppTestBase {

	@Test
	public void myProfileShowsMeReloadsAndOpensItsScreens() throws Exception {
		String me = registerUser("13800000081", "secret1", "阿明", 1);
		String other = registerUser("13800000082", "secret2", "小红", 2);
		call(me, "api.UserInfoService.modify", "{\"signature\":\"爱生活\",\"job\":2,\"income\":3,\"labels\":[\"阳光\"],"
				+ "\"musics\":[\"摇滚\"],\"questions\":\"[{\\\"content\\\":\\\"你的爱好？\\\",\\\"answer\\\":\\\"爬山\\\"}]\"}");
		call(me, "api.UserPhoService.upload", "{\"pic_urls\":[\"http://images.example/a.jpg\",\"http://images.example/b.jpg\"]}");
		call(other, "api.UserInfoService.userHome", "{\"fuin\":" + uin(me) + "}");
		Activity main = login("13800000081", "secret1");
		final MyActivity my = (MyActivity) open(new Intent(main, MyActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(my, R.id.coins_txt).length() > 0;
			}
		});
		String shown = visibleText(my);
		for (String s : new String[] { "阿明", "爱生活", "阳光", "摇滚", "你的爱好？", "爬山" })
			assertTrue(s + " in " + shown, shown.contains(s));
		assertEquals(View.VISIBLE, my.findViewById(R.id.label_view).getVisibility());
		assertEquals(2, ((ViewGroup) my.findViewById(R.id.pic_container_01)).getChildCount());
		assertEquals(1, ((ViewGroup) my.findViewById(R.id.visits_container_01)).getChildCount());

		// 下拉松开：重新读取
		call(me, "api.UserInfoService.modify", "{\"signature\":\"换个签名\"}");
		my.onWindowFocusChanged(true);
		View list = my.findViewById(R.id.layout_listview);
		touch(list, MotionEvent.ACTION_DOWN, 100);
		for (int y = 120; y <= 500; y += 20)
			touch(list, MotionEvent.ACTION_MOVE, y);
		touch(list, MotionEvent.ACTION_UP, 500);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(my, R.id.signature_txt).equals("换个签名");
			}
		});

		int[] views = { R.id.left_txt, R.id.right_txt, R.id.my_ml_view, R.id.get_ml_view, R.id.faqi_view,
				R.id.comment_view, R.id.apply_view, R.id.black_view };
		Class<?>[] screens = { SettingsActivity.class, EditInfoActivity.class, MyMlActivity.class,
				AboutGetcoinActivity.class, MyDatingActivity.class, MyDatingActivity.class, MyDatingActivity.class,
				BlackListActivity.class };
		for (int i = 0; i < views.length; i++) {
			my.findViewById(views[i]).performClick();
			Intent next = shadowOf(my).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (screens[i] == MyDatingActivity.class)
				assertEquals(i - 3, next.getIntExtra("type", 0));
		}
		((ViewGroup) my.findViewById(R.id.visits_container_01)).getChildAt(0).performClick();
		Intent visitor = shadowOf(my).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), visitor.getComponent().getClassName());
		assertEquals(uin(other), visitor.getIntExtra("fuin", 0));
		((ViewGroup) my.findViewById(R.id.pic_container_01)).getChildAt(1).performClick();
		Intent photos = shadowOf(my).getNextStartedActivity();
		assertEquals(ScanPicActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals(1, photos.getIntExtra("curPosition", -1));
	}

	private static int uin(String token) {
		JsonObject reply = call(token, "api.UserInfoService.getMyself", "");
		return reply.getAsJsonObject("data").getAsJsonObject("user_infos").get("uin").getAsInt();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void touch(View v, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, 100, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
