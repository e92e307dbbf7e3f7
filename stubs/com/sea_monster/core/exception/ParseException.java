// Stand-in for com.sea_monster.core.exception.ParseException (RongCloud's support library): a reply that cannot be
// parsed.
package com.sea_monster.core.exception;

public class ParseException extends Exception {

	public ParseException(String message) {
		super(message);
	}

	public ParseException(Throwable cause) {
		super(cause);
	}
}
