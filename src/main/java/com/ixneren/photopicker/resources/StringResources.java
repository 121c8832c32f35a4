/*
 * Holds named int constants in one final class. Most carry inline literals and are compile-time
 * constants that referencing classes copy in. The group declared without values at the bottom is
 * assigned once each by the static block, so reading one goes through this class and first
 * initializes it. The two groups' numbers interleave in one run: between 2131558548 and
 * 2131558568, the values 2131558552, 2131558566 and 2131558567 missing from the static block
 * belong to inline constants above.
 */
package com.ixneren.photopicker.resources;

public final class StringResources {
	
	/**
	 * Inline literals make these compile-time constants. A switch over these ids can use them as
	 * case labels, and compiled callers keep the literal even if it later changes here.
	 */
	public static final int abc_action_bar_home_description = 2131558401;
	public static final int abc_action_bar_up_description = 2131558402;
	public static final int abc_action_menu_overflow_description = 2131558403;
	public static final int abc_action_mode_done = 2131558404;
	public static final int abc_activity_chooser_view_see_all = 2131558405;
	public static final int abc_activitychooserview_choose_application = 2131558406;
	public static final int abc_searchview_description_clear = 2131558407;
	public static final int abc_searchview_description_query = 2131558408;
	public static final int abc_searchview_description_search = 2131558409;
	public static final int abc_searchview_description_submit = 2131558410;
	public static final int abc_searchview_description_voice = 2131558411;
	public static final int abc_shareactionprovider_share_with = 2131558412;
	public static final int abc_shareactionprovider_share_with_application = 2131558413;
	public static final int adslib_please_plus_one = 2131558416;
	public static final int adslib_plus_one_us = 2131558417;
	/**
	 * Listing order does not follow value: these six fields, 2131558632 to 2131558637, come
	 * numerically after yes_, the last inline field at 2131558631.
	 */
	public static final int auth_client_needs_enabling_title = 2131558632;
	public static final int auth_client_needs_installation_title = 2131558633;
	public static final int auth_client_needs_update_title = 2131558634;
	public static final int auth_client_play_services_err_notification_msg = 2131558635;
	public static final int auth_client_requested_by_msg = 2131558636;
	public static final int auth_client_using_bad_version_title = 2131558637;
	public static final int back = 2131558420;
	public static final int click_to_download_from_google_play_market = 2131558427;
	public static final int com_facebook_choose_friends = 2131558432;
	public static final int com_facebook_dialogloginactivity_ok_button = 2131558433;
	public static final int com_facebook_internet_permission_error_message = 2131558434;
	public static final int com_facebook_internet_permission_error_title = 2131558435;
	public static final int com_facebook_loading = 2131558436;
	public static final int com_facebook_loginview_cancel_action = 2131558437;
	public static final int com_facebook_loginview_log_in_button = 2131558438;
	public static final int com_facebook_loginview_log_out_action = 2131558439;
	public static final int com_facebook_loginview_log_out_button = 2131558440;
	public static final int com_facebook_loginview_logged_in_as = 2131558441;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131558442;
	public static final int com_facebook_logo_content_description = 2131558443;
	public static final int com_facebook_nearby = 2131558444;
	public static final int com_facebook_picker_done_button_text = 2131558445;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131558446;
	public static final int com_facebook_placepicker_subtitle_format = 2131558447;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131558448;
	public static final int com_facebook_requesterror_password_changed = 2131558449;
	public static final int com_facebook_requesterror_permissions = 2131558450;
	public static final int com_facebook_requesterror_reconnect = 2131558451;
	public static final int com_facebook_requesterror_relogin = 2131558452;
	public static final int com_facebook_requesterror_web_login = 2131558453;
	public static final int com_facebook_usersettingsfragment_log_in_button = 2131558454;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131558455;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131558456;
	public static final int common_code_share = 2131558457;
	public static final int common_google_play_services_enable_button = 2131558458;
	public static final int common_google_play_services_enable_text = 2131558459;
	public static final int common_google_play_services_enable_title = 2131558460;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131558461;
	public static final int common_google_play_services_install_button = 2131558462;
	public static final int common_google_play_services_install_text_phone = 2131558463;
	public static final int common_google_play_services_install_text_tablet = 2131558464;
	public static final int common_google_play_services_install_title = 2131558465;
	public static final int common_google_play_services_invalid_account_text = 2131558466;
	public static final int common_google_play_services_invalid_account_title = 2131558467;
	public static final int common_google_play_services_needs_enabling_title = 2131558468;
	public static final int common_google_play_services_network_error_text = 2131558469;
	public static final int common_google_play_services_network_error_title = 2131558470;
	public static final int common_google_play_services_notification_needs_installation_title = 2131558471;
	public static final int common_google_play_services_notification_needs_update_title = 2131558472;
	public static final int common_google_play_services_notification_ticker = 2131558473;
	public static final int common_google_play_services_unknown_issue = 2131558474;
	public static final int common_google_play_services_unsupported_date_text = 2131558475;
	public static final int common_google_play_services_unsupported_text = 2131558476;
	public static final int common_google_play_services_unsupported_title = 2131558477;
	public static final int common_google_play_services_update_button = 2131558478;
	public static final int common_google_play_services_update_text = 2131558479;
	public static final int common_google_play_services_update_title = 2131558480;
	public static final int common_signin_button_text = 2131558481;
	public static final int common_signin_button_text_long = 2131558482;
	public static final int dont_want_to_buy = 2131558491;
	/**
	 * IdResources also has a field named download, holding 2131361883. The class prefix selects
	 * which number a caller gets.
	 */
	public static final int download = 2131558492;
	public static final int download_free_app_to_get_goods = 2131558493;
	public static final int facebook_error = 2131558500;
	public static final int feedback = 2131558501;
	public static final int feedback_bug = 2131558502;
	public static final int feedback_idea = 2131558503;
	public static final int feedback_love = 2131558504;
	public static final int feedback_please_rate = 2131558505;
	public static final int feedback_sent = 2131558506;
	public static final int free = 2131558508;
	public static final int get_it_free = 2131558516;
	public static final int include_my_email = 2131558520;
	public static final int later = 2131558523;
	public static final int more_apps_list = 2131558530;
	public static final int no = 2131558535;
	public static final int no_thanks = 2131558536;
	public static final int not_now = 2131558537;
	public static final int photopicker_action_different_gallery = 2131558544;
	public static final int photopicker_action_take_photo = 2131558545;
	public static final int photopicker_album = 2131558546;
	public static final int photopicker_enter_image_search = 2131558547;
	public static final int photopicker_error_listing_gallery_albums = 2131558552;
	/**
	 * Another field with this name exists in IdResources with a different value. Each class keeps
	 * its own.
	 */
	public static final int photopicker_tip_text = 2131558566;
	public static final int photopicker_touch_to_dismiss = 2131558567;
	public static final int please_rate = 2131558571;
	public static final int rate = 2131558572;
	public static final int rate_dialog_title = 2131558573;
	public static final int rate_us = 2131558574;
	/**
	 * Its numeric neighbour, ixneren_facebook_friend_has_no_photos at 2131558585, is a blank final
	 * set in the static block. Of the fields with the ixneren_facebook prefix, only that one
	 * cannot be used as a case label.
	 */
	public static final int ixneren_facebook_error = 2131558584;
	public static final int ixneren_facebook_loading_friends = 2131558586;
	public static final int ixneren_facebook_loading_images = 2131558587;
	public static final int ixneren_facebook_network_error = 2131558588;
	public static final int ixneren_facebook_select_friend = 2131558589;
	public static final int ixneren_facebook_select_image = 2131558590;
	public static final int send = 2131558596;
	public static final int thank_you = 2131558618;
	public static final int thank_you_for_using_our_app_ = 2131558619;
	public static final int title_feedback = 2131558620;
	public static final int wallet_buy_button_place_holder = 2131558625;
	public static final int what_is_wrong = 2131558627;
	public static final int what_is_your_idea = 2131558628;
	public static final int would_you_like_more_of_our_apps_ = 2131558629;
	public static final int yes_ = 2131558631;
	/**
	 * From here to ixneren_facebook_friend_has_no_photos, 19 fields are declared without a value.
	 * Each needs exactly one assignment in the static block below, or compilation fails.
	 */
	public static final int photopicker_min_images;
	public static final int photopicker_max_images;
	public static final int photopicker_nothing_selected;
	/**
	 * photopicker_facebook_error, facebook_error and ixneren_facebook_error are three separate
	 * fields, holding 2131558554, 2131558500 and 2131558584.
	 */
	public static final int photopicker_facebook_error;
	public static final int photopicker_error_facebook_login;
	public static final int photopicker_error;
	public static final int photopicker_error_cant_load_images;
	public static final int photopicker_error_cant_access_storage_device;
	public static final int photopicker_imagesearch_error;
	public static final int photopicker_warning_some_images_could_not_be_loaded;
	public static final int photopicker_search_err_no_matches;
	public static final int photopicker_search_err_not_connected;
	public static final int photopicker_error_loading_instagram_images;
	public static final int photopicker_search_tab_label;
	public static final int photopicker_gallery_tab_label;
	public static final int photopicker_facebook_tab_label;
	public static final int photopicker_no_instagram_images;
	public static final int photopicker_instagram_tab_label;
	public static final int ixneren_facebook_friend_has_no_photos;

	static {
		// Assignments are ordered by ascending value, from 2131558548 to 2131558585. Each is a
		// literal and none reads another field, so reordering them changes nothing.
		photopicker_error = 2131558548;
		photopicker_error_cant_access_storage_device = 2131558549;
		photopicker_error_cant_load_images = 2131558550;
		photopicker_error_facebook_login = 2131558551;
		photopicker_error_loading_instagram_images = 2131558553;
		photopicker_facebook_error = 2131558554;
		photopicker_facebook_tab_label = 2131558555;
		photopicker_gallery_tab_label = 2131558556;
		photopicker_imagesearch_error = 2131558557;
		photopicker_instagram_tab_label = 2131558558;
		photopicker_max_images = 2131558559;
		photopicker_min_images = 2131558560;
		photopicker_no_instagram_images = 2131558561;
		photopicker_nothing_selected = 2131558562;
		photopicker_search_err_no_matches = 2131558563;
		photopicker_search_err_not_connected = 2131558564;
		photopicker_search_tab_label = 2131558565;
		photopicker_warning_some_images_could_not_be_loaded = 2131558568;
		// This is the last assignment. After it, all 19 blank finals hold their values once class
		// initialization completes, which the first read of any of them triggers if nothing has
		// done so already.
		ixneren_facebook_friend_has_no_photos = 2131558585;
	}

}
