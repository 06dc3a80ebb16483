// Plain stand-in for the Facebook SDK DialogError (no network), written for this project.
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
