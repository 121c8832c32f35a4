// Stand-in for an obfuscated analytics agent library (com.a.a.a): every call is a no-op.
package com.a.a;

import android.content.Context;

import java.util.Map;

public final class a {
	public static void a(Context context, String apiKey) {}

	public static void a(Context context) {}

	public static void a(String event) {}

	public static void a(String event, Map<String, String> params) {}

	public static void b() {}

	public static void c() {}
}
