// Stand-in for RongCloud's io.rong.imkit.utils.HighLightUtils: finds the web links in a text.
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

public class HighLightUtils {

	/** The text with a URLSpan over each web link. */
	public static SpannableStringBuilder loadHighLight(String text) {
		SpannableStringBuilder s = new SpannableStringBuilder(text);
		Linkify.addLinks(s, Linkify.WEB_URLS);
		return s;
	}
}
