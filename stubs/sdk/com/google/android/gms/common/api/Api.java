// Plain stand-in for the Google Play services Api (no network), written for this project.
package com.google.android.gms.common.api;

/**
 * Names a service a GoogleApiClient connects to.
 */
public final class Api {
	private final String name;

	public Api(String name) {
		this.name = name;
	}
}
