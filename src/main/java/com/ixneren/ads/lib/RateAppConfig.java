/*
 * Plain mutable settings holder; every count is 0 until it is set, and TAG labels the rate
 * feature.
 */
package com.ixneren.ads.lib;

/**
 * When the rate prompt shows: launches before the first one, then launches and days between two.
 */
public final class RateAppConfig {
	public static final String TAG = "RateApp";

	public int launchesUntilFirstPrompt;
	public int launchesBetweenPrompts;
	public int daysBetweenPrompts;
}
