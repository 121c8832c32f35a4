// Stand-in for Google Play services analytics (com.google.android.gms.analytics.HitBuilders): builds hit maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
	public static final class AppViewBuilder {
		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}

	public static final class EventBuilder {
		private final Map<String, String> hit = new HashMap<String, String>();

		/**
		 * Keys lack the SDK's & prefix (&ec, &ea…), and no &t hit type is set.
		 */
		public EventBuilder setCategory(String v) { hit.put("ec", v); return this; }

		public EventBuilder setAction(String v) { hit.put("ea", v); return this; }

		public EventBuilder setLabel(String v) { hit.put("el", v); return this; }

		public EventBuilder setValue(long v) { hit.put("ev", String.valueOf(v)); return this; }

		public Map<String, String> build() {
			return hit;
		}
	}
}
