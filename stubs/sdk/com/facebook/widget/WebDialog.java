// Plain stand-in for the Facebook SDK WebDialog (no network), written for this project.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;

/**
 * The requests dialog completes at once with a new request id, as if the user had sent it.
 */
public class WebDialog {
	private static long nextRequestId = 1000;

	private final OnCompleteListener listener;

	private WebDialog(OnCompleteListener listener) {
		this.listener = listener;
	}

	public void show() {
		Bundle values = new Bundle();
		values.putString("request", String.valueOf(nextRequestId++));
		if (listener != null) {
			listener.onComplete(values, null);
		}
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class RequestsDialogBuilder {
		private OnCompleteListener listener;

		/**
		 * Context, app id and parameters are ignored, where the SDK builds the requests dialog
		 * from them.
		 */
		public RequestsDialogBuilder(Context context, String applicationId, Bundle parameters) {
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(listener);
		}
	}
}
