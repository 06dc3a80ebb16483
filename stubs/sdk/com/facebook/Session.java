// Plain stand-in for the Facebook SDK Session (no network), written for this project.
package com.facebook;

/**
 * No session is ever active here.
 */
public class Session {
	private Session() {
	}

	public static Session getActiveSession() {
		return null;
	}

	public void closeAndClearTokenInformation() {
	}
}
