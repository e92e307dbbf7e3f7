// Stand-in for RongCloud's io.rong.imkit.utils.Util: colours the links that HighLightUtils found.
package io.rong.imkit.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

public class Util {
	private static final int LINK_COLOR = 0xFF2E86DE;

	/** A copy of the text with each URLSpan shown in the link colour. */
	public static SpannableStringBuilder highLight(Spannable text) {
		SpannableStringBuilder s = new SpannableStringBuilder(text);
		for (URLSpan span : s.getSpans(0, s.length(), URLSpan.class)) {
			s.setSpan(new ForegroundColorSpan(LINK_COLOR), s.getSpanStart(span), s.getSpanEnd(span),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}
}
