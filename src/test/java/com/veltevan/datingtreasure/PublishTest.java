package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltevan.datingtreasure.activity.ChooseCityActivity;
import com.veltevan.datingtreasure.activity.ClipPictureActivity;
import com.veltevan.datingtreasure.activity.DatingDetailActivity;
import com.veltevan.datingtreasure.activity.DatingTypeActivity;
import com.veltevan.datingtreasure.activity.PublicDatingActivity;
import com.veltevan.datingtreasure.activity.PublicDatingSuccessActivity;
import com.veltevan.datingtreasure.activity.PublicMoreActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 7: publishing and managing dates, coins and rank, applicants, coin tasks. */
public class PublishTest extends AppTestBase {

	@Test
	public void publishFromCentreMenu() throws Exception {
		String token = registerUser("13900000001", "secret1", "小美", 2);
		Activity main = login("13900000001", "secret1");
		main.findViewById(R.id.center_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.option_04).performClick(); // 和TA要礼物
		final Activity pub = openNext(main);
		assertEquals(PublicDatingActivity.class, pub.getClass());

		pub.findViewById(R.id.date_content_view).performClick();
		Activity type = openNext(pub);
		assertEquals(DatingTypeActivity.class, type.getClass());
		pick((AdapterView<?>) type.findViewById(R.id.grid), 1);
		type.findViewById(R.id.right_txt).performClick();
		back(pub, type);
		assertEquals("看电影", text(pub, R.id.date_content_txt));

		pub.findViewById(R.id.date_location_view).performClick();
		final Activity city = openNext(pub);
		assertEquals(ChooseCityActivity.class, city.getClass());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((AdapterView<?>) city.findViewById(R.id.city_list_view)).getCount() > 1;
			}
		});
		pick((AdapterView<?>) city.findViewById(R.id.city_list_view), 1);
		back(pub, city);
		String cityName = text(pub, R.id.date_location_txt);

		((EditText) pub.findViewById(R.id.date_text_edit)).setText("一束花");

		// 相册选图 → 裁剪 → 上传
		pub.findViewById(R.id.pic_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
		Intent album = shadowOf(pub).getNextStartedActivity();
		File jpeg = File.createTempFile("pic", ".jpg");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		shadowOf(pub).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
		Activity clip = openNext(pub);
		assertEquals(ClipPictureActivity.class, clip.getClass());
		clip.findViewById(R.id.btn_sure).performClick();
		back(pub, clip);
		waitUntil(new Callable<Boolean>() { // 上传 (20018) 的回复到了
			public Boolean call() {
				return ReflectionHelpers.getField(pub, "date_picurl") != null;
			}
		});

		pub.findViewById(R.id.right_txt).performClick();
		final Activity more = openNext(pub);
		assertEquals(PublicMoreActivity.class, more.getClass());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				System.out.println("DBG left " + text(more, R.id.left_num_txt));
				return "100".equals(text(more, R.id.left_num_txt));
			}
		});
		((EditText) more.findViewById(R.id.coins_edit)).setText("60");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(more, R.id.ml_remark_txt).equals("花费60魅力豆，当前排名第1位");
			}
		});
		more.findViewById(R.id.public_btn).performClick();
		Activity done = openNext(more);
		assertEquals(PublicDatingSuccessActivity.class, done.getClass());

		JsonObject item = call(token, "api.DatesService.dateList", "{\"start\":0,\"offset\":10}").getAsJsonObject("data")
				.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("date_info");
		assertEquals(5, item.get("date_type").getAsInt());
		assertEquals(1, item.get("date_content").getAsInt());
		assertEquals("一束花", item.get("date_text").getAsString());
		assertEquals(60, item.get("date_coin").getAsInt());
		assertTrue(item.get("date_picurl").getAsString().startsWith("http://"));
		assertTrue(cityName.length() > 0);

		done.findViewById(R.id.wx_img).performClick();
		assertEquals(done.getString(R.string.dlg_share_success), ShadowToast.getTextOfLatestToast());
		done.findViewById(R.id.detail_btn).performClick();
		Activity detail = openNext(done);
		assertEquals(DatingDetailActivity.class, detail.getClass());
		assertEquals(item.get("id").getAsInt(), detail.getIntent().getIntExtra("d_id", 0));
	}

	// ---------------------------------------------------------------- helpers

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void pick(AdapterView<?> list, int position) {
		list.performItemClick(null, position, position);
	}

	/** The child finished: hands its result to the caller as the phone does. */
	private static void back(Activity caller, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}
}
