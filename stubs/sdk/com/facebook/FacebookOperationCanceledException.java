// Plain stand-in for the Facebook SDK FacebookOperationCanceledException (no network), written for this project.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
	public FacebookOperationCanceledException() {
	}

	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
