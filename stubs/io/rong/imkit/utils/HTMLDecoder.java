// Stand-in for RongCloud's io.rong.imkit.utils.HTMLDecoder: turns HTML character entities back into characters.
package io.rong.imkit.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HTMLDecoder {
	private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

	/** One pass: "&amp;lt;" becomes "&lt;". Unknown entities stay as they are. */
	public static String decode(String s) {
		if (s == null)
			return null;
		Matcher m = ENTITY.matcher(s);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String e = m.group(1);
			String r;
			if (e.startsWith("#x") || e.startsWith("#X")) {
				r = codePoint(e.substring(2), 16);
			} else if (e.startsWith("#")) {
				r = codePoint(e.substring(1), 10);
			} else if (e.equals("amp")) {
				r = "&";
			} else if (e.equals("lt")) {
				r = "<";
			} else if (e.equals("gt")) {
				r = ">";
			} else if (e.equals("quot")) {
				r = "\"";
			} else if (e.equals("apos")) {
				r = "'";
			} else if (e.equals("nbsp")) {
				r = " ";
			} else {
				r = null;
			}
			m.appendReplacement(out, Matcher.quoteReplacement(r == null ? m.group() : r));
		}
		m.appendTail(out);
		return out.toString();
	}

	private static String codePoint(String digits, int radix) {
		try {
			int cp = Integer.parseInt(digits, radix);
			return Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
