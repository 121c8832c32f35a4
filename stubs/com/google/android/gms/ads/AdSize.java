// Stand-in for Google Play services ads (com.google.android.gms.ads.AdSize): the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
