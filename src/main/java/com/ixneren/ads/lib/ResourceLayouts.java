/*
 * Fixed layout ids for the library screens; they must match the ids the app's resource build gives
 * these layouts, or setContentView loads the wrong layout.
 */
package com.ixneren.ads.lib;

/**
 * Layout ids of the library XMLs.
 */
public final class ResourceLayouts {
	public static final int adslib_activity_rate_app_dialog = 2130903076;
	public static final int adslib_incentivized_download_activity = 2130903078;
	public static final int adslib_offer_dialog_activity = 2130903079;
	public static final int adslib_offer_wall_activity = 2130903080;
	public static final int adslib_offer_wall_list_item = 2130903081;
}
