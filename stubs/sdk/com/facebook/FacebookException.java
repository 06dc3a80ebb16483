// Plain stand-in for the Facebook SDK FacebookException (no network), written for this project.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException() {
	}

	public FacebookException(String message) {
		super(message);
	}
}
