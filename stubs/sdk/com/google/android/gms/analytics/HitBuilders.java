// Plain stand-in for the Google Analytics HitBuilders (no network), written for this project.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			// "&t" is the hit type
			hit.put("&t", "screenview");
			return hit;
		}
	}
}
