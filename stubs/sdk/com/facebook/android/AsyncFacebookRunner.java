// Plain stand-in for the Facebook SDK AsyncFacebookRunner (no network), written for this project.
package com.facebook.android;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Answers Graph requests on a new thread. Only "me" is known: it gives a fixed profile.
 */
public class AsyncFacebookRunner {
	private static final String PROFILE = "{\"id\":\"100000000000001\",\"name\":\"Facebook User\"}";

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A missing token or unknown path goes to onFacebookError here; the SDK's runner
				// passes the server's reply, errors included, to onComplete.
				if (!facebook.isSessionValid()) {
					listener.onFacebookError(new FacebookError("No valid access token"), null);
				} else if ("me".equals(graphPath)) {
					listener.onComplete(PROFILE, null);
				} else {
					listener.onFacebookError(new FacebookError("Unknown path: " + graphPath), null);
				}
			}
		}).start();
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}
}
