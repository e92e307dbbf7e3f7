package com.veltevan.datingtreasure;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own TabActivity shadow hands out a new, empty TabHost; a phone hands out the one in the activity's
 * layout, which TabActivity found when the content was set. This shadow does as the phone does.
 */
@Implements(TabActivity.class)
public class PhoneTabActivity extends ShadowActivityGroup {
	@RealObject
	private TabActivity realTabActivity;

	@Implementation
	protected TabHost getTabHost() {
		return ReflectionHelpers.getField(realTabActivity, "mTabHost");
	}
}
