package com.veltevan.datingtreasure;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tabs as a phone runs them. Robolectric's own TabActivity shadow hands out a new, empty TabHost, its TabHost shadow
 * only records the tabs, and its ActivityThread can't start an activity inside another. Here TabActivity hands out the
 * TabHost of its layout, TabHost runs its own code, and the LocalActivityManager starts each tab's activity the way
 * Robolectric starts any activity, its window shown inside the tab. As a phone's single-activity mode does, the tab
 * that is left is paused and the one shown again is resumed.
 */
@Implements(TabActivity.class)
public class PhoneTabActivity extends ShadowActivityGroup {
	@RealObject
	private TabActivity realTabActivity;

	@Implementation
	protected TabHost getTabHost() {
		return ReflectionHelpers.getField(realTabActivity, "mTabHost");
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(LocalActivityManager.class)
	public static class TabActivities {
		private final Map<String, ActivityController<? extends Activity>> started = new HashMap<String, ActivityController<? extends Activity>>();
		private String resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			if (resumed != null && !resumed.equals(id))
				started.get(resumed).pause();
			if (!started.containsKey(id)) {
				Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				started.put(id, Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume());
			} else if (!id.equals(resumed))
				started.get(id).resume();
			resumed = id;
			return getActivity(id).getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.containsKey(id) ? started.get(id).get() : null;
		}
	}
}
