// Plain stand-in for the Facebook SDK FacebookError (no network), written for this project.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
