package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.veltevan.datingtreasure.activity.MainActivity;

import org.junit.Test;

/** Issue 3: logging in on the login screen against the local server. */
public class LoginTest extends AppTestBase {

	@Test
	public void loginOpensMain() throws Exception {
		registerUser("13800000001", "secret1", "阿明", 1);
		Activity main = login("13800000001", "secret1");
		assertEquals(MainActivity.class, main.getClass());
	}
}
