// Stand-in for com.sea_monster.core.exception.InternalException (RongCloud's support library): an internal error
// while handling a reply.
package com.sea_monster.core.exception;

public class InternalException extends Exception {

	public InternalException(String message) {
		super(message);
	}

	public InternalException(Throwable cause) {
		super(cause);
	}
}
