package com.veltevan.datingtreasure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * The program's start (README): the local API server, then the manifest's launcher activity under Robolectric,
 * following the screens that the app opens by itself, and printing the one that it reaches.
 * Not a test of its own (surefire's default names leave it out); run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		ApiServer server = ApiServer.start(Integer.getInteger("server.port", 0));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		Intent intent = AppTestBase.launcher();
		Class<?> cls = Class.forName(intent.getComponent().getClassName());
		Activity activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
		for (int i = 0; i < 10; i++) {
			for (int t = 0; t < 100; t++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				Thread.sleep(20);
			}
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null)
				break;
			cls = Class.forName(next.getComponent().getClassName());
			activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
		}
		System.out.println("Screen reached: " + activity.getClass().getSimpleName());
		System.out.println(AppTestBase.visibleText(activity));
		server.stop();
	}
}
