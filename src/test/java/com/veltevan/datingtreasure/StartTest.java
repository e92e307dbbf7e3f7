package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veltevan.datingtreasure.activity.LoginActivity;
import com.veltevan.datingtreasure.activity.NavigateActivity;
import com.veltevan.datingtreasure.activity.WelcomeActivity;

import org.junit.Test;

/** A first start from the launcher goes through the intro pages to the login screen. */
public class StartTest extends AppTestBase {

	@Test
	public void firstStartShowsIntroThenLogin() throws Exception {
		Activity welcome = open(launcher());
		assertTrue(welcome instanceof WelcomeActivity);

		Activity intro = openNext(welcome);
		assertEquals(NavigateActivity.class, intro.getClass());
		intro.findViewById(R.id.skip_btn).performClick();

		Activity login = openNext(intro);
		assertEquals(LoginActivity.class, login.getClass());
		assertTrue(login.findViewById(R.id.login_btn).isShown());
		assertTrue(login.findViewById(R.id.phone_edit).isShown());
	}
}
