/*
 * Maps string resource names to int ids as public static final constants, with no methods or
 * state. Every value from 2131558400 to 2131558638 except 2131558431 is held by exactly one
 * constant, so no two names share an id. Declaration order follows name order apart from the
 * ixneren_facebook_ block, and values rise with declaration order apart from the auth_client_
 * entries and search_tip, so neither order alone locates a number. Like any constant-expression
 * field, each value is compiled into the classes that read it.
 */
package com.ixneren.facezchanger.lib;

/**
 * All ids are plain int, as in LayoutIds and MenuIds, so the compiler accepts a string id wherever
 * any other kind of id is expected; only the resource lookup at run time can notice the mix-up.
 */
public final class StringIds {
	/**
	 * X_selected holds the lowest value, 2131558400; an uppercase X sorts before lowercase letters
	 * in character order, matching its place first.
	 */
	public static final int X_selected = 2131558400;
	/**
	 * The thirteen abc_ entries run consecutively from 2131558401 to 2131558413.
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
	/**
	 * add_text through app_title continue at 2131558414 to 2131558419 with no gaps.
	 */
	public static final int add_text = 2131558414;
	public static final int ads_removed_successfully = 2131558415;
	public static final int adslib_please_plus_one = 2131558416;
	public static final int adslib_plus_one_us = 2131558417;
	/**
	 * app_name (2131558418) and app_title (2131558419) are separate entries with neighbouring
	 * values; swapping them compiles and shows the other string.
	 */
	public static final int app_name = 2131558418;
	public static final int app_title = 2131558419;
	/**
	 * The six auth_client_ entries sit in name order here but hold 2131558632 to 2131558637, near
	 * the top of the range, so the value after app_title's 2131558419 belongs to back, not to this
	 * line.
	 */
	public static final int auth_client_needs_enabling_title = 2131558632;
	public static final int auth_client_needs_installation_title = 2131558633;
	public static final int auth_client_needs_update_title = 2131558634;
	public static final int auth_client_play_services_err_notification_msg = 2131558635;
	public static final int auth_client_requested_by_msg = 2131558636;
	public static final int auth_client_using_bad_version_title = 2131558637;
	/**
	 * The consecutive run resumes: back is 2131558420, one above app_title.
	 */
	public static final int back = 2131558420;
	public static final int brush = 2131558421;
	public static final int buy_appreciate = 2131558422;
	public static final int buy_header = 2131558423;
	public static final int buy_item_list = 2131558424;
	public static final int buy_support = 2131558425;
	public static final int change_size = 2131558426;
	public static final int click_to_download_from_google_play_market = 2131558427;
	public static final int collage_maker_app_name = 2131558428;
	public static final int collage_maker_promo_description = 2131558429;
	public static final int color = 2131558430;
	/**
	 * After color at 2131558430 the values jump to 2131558432 here; 2131558431 is the only number
	 * inside the range that no constant holds.
	 */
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
	/**
	 * The five com_facebook_requesterror_ entries take 2131558449 to 2131558453.
	 */
	public static final int com_facebook_requesterror_password_changed = 2131558449;
	public static final int com_facebook_requesterror_permissions = 2131558450;
	public static final int com_facebook_requesterror_reconnect = 2131558451;
	public static final int com_facebook_requesterror_relogin = 2131558452;
	public static final int com_facebook_requesterror_web_login = 2131558453;
	public static final int com_facebook_usersettingsfragment_log_in_button = 2131558454;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131558455;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131558456;
	/**
	 * common_code_share, 2131558457, precedes the common_google_play_services_ block in both name
	 * and value order.
	 */
	public static final int common_code_share = 2131558457;
	/**
	 * The twenty-three common_google_play_services_ entries occupy 2131558458 to 2131558480;
	 * enable_button, enable_text and enable_title, for instance, are three separate ids.
	 */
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
	/**
	 * common_signin_button_text (2131558481) and its _long variant (2131558482) differ by one, so
	 * each names its own string.
	 */
	public static final int common_signin_button_text = 2131558481;
	public static final int common_signin_button_text_long = 2131558482;
	public static final int confirm = 2131558483;
	public static final int current_extension_pack_status = 2131558484;
	public static final int delete = 2131558485;
	/**
	 * delete_X_drawings_confirm precedes delete_drawing_confirm because uppercase X sorts before
	 * lowercase d; the two are distinct ids, 2131558486 and 2131558487.
	 */
	public static final int delete_X_drawings_confirm = 2131558486;
	public static final int delete_drawing_confirm = 2131558487;
	public static final int delete_tip = 2131558488;
	/**
	 * done and done_upper are distinct ids, 2131558489 and 2131558490.
	 */
	public static final int done = 2131558489;
	public static final int done_upper = 2131558490;
	public static final int dont_want_to_buy = 2131558491;
	public static final int download = 2131558492;
	public static final int download_free_app_to_get_goods = 2131558493;
	public static final int draw = 2131558494;
	/**
	 * error, facebook_error, photopicker_error, photopicker_facebook_error and
	 * ixneren_facebook_error all hold different values, so each call site refers to one specific
	 * entry.
	 */
	public static final int error = 2131558495;
	/**
	 * error_downloading_product resumes the run at 2131558496, one above error's 2131558495.
	 */
	public static final int error_downloading_product = 2131558496;
	public static final int error_iap_in_progress = 2131558497;
	/**
	 * error_loading_bitmap (2131558498) and image_load_error (2131558519) are unrelated ids
	 * despite their similar names.
	 */
	public static final int error_loading_bitmap = 2131558498;
	public static final int error_no_camera = 2131558499;
	public static final int facebook_error = 2131558500;
	public static final int feedback = 2131558501;
	public static final int feedback_bug = 2131558502;
	public static final int feedback_idea = 2131558503;
	public static final int feedback_love = 2131558504;
	/**
	 * feedback_please_rate (2131558505), please_rate (2131558571) and rate (2131558572) are three
	 * distinct ids.
	 */
	public static final int feedback_please_rate = 2131558505;
	public static final int feedback_sent = 2131558506;
	public static final int flip = 2131558507;
	public static final int free = 2131558508;
	public static final int free_download = 2131558509;
	/**
	 * The from_ entries are not all together by meaning: from_the_creators_of (2131558513) sits
	 * between from_gallery (2131558512) and from_web (2131558514) because t sorts before w.
	 */
	public static final int from_camera = 2131558510;
	public static final int from_facebook = 2131558511;
	public static final int from_gallery = 2131558512;
	public static final int from_the_creators_of = 2131558513;
	public static final int from_web = 2131558514;
	public static final int gallery = 2131558515;
	public static final int get_it_free = 2131558516;
	public static final int get_more_things = 2131558517;
	public static final int get_new_things = 2131558518;
	public static final int image_load_error = 2131558519;
	public static final int include_my_email = 2131558520;
	public static final int installing_product = 2131558521;
	public static final int item_downloaded = 2131558522;
	public static final int later = 2131558523;
	public static final int logged_out = 2131558524;
	public static final int logout_facebook = 2131558525;
	public static final int logout_from_your_facebook_account = 2131558526;
	/**
	 * menu_feedback (2131558527) and feedback (2131558501) are separate string ids, and neither is
	 * related to the MenuIds values, which lie in another numeric range.
	 */
	public static final int menu_feedback = 2131558527;
	public static final int menu_settings = 2131558528;
	public static final int mirror = 2131558529;
	public static final int more_apps_list = 2131558530;
	public static final int move = 2131558531;
	public static final int move_scake_rotate = 2131558532;
	public static final int network_error = 2131558533;
	public static final int new_face_objects_are_available = 2131558534;
	/**
	 * no, no_thanks and not_now are three ids, 2131558535 to 2131558537.
	 */
	public static final int no = 2131558535;
	public static final int no_thanks = 2131558536;
	public static final int not_now = 2131558537;
	public static final int notifciation_title = 2131558538;
	public static final int notify_me_when_there_are_new_objects = 2131558539;
	public static final int object = 2131558540;
	public static final int ok = 2131558541;
	public static final int packs_basic_fonts_description = 2131558542;
	public static final int photo = 2131558543;
	/**
	 * The twenty-five photopicker_ entries span 2131558544 to 2131558568 without gaps.
	 */
	public static final int photopicker_action_different_gallery = 2131558544;
	public static final int photopicker_action_take_photo = 2131558545;
	public static final int photopicker_album = 2131558546;
	public static final int photopicker_enter_image_search = 2131558547;
	public static final int photopicker_error = 2131558548;
	public static final int photopicker_error_cant_access_storage_device = 2131558549;
	public static final int photopicker_error_cant_load_images = 2131558550;
	public static final int photopicker_error_facebook_login = 2131558551;
	public static final int photopicker_error_listing_gallery_albums = 2131558552;
	public static final int photopicker_error_loading_instagram_images = 2131558553;
	public static final int photopicker_facebook_error = 2131558554;
	public static final int photopicker_facebook_tab_label = 2131558555;
	public static final int photopicker_gallery_tab_label = 2131558556;
	public static final int photopicker_imagesearch_error = 2131558557;
	public static final int photopicker_instagram_tab_label = 2131558558;
	/**
	 * photopicker_max_images (2131558559) precedes photopicker_min_images (2131558560) because a
	 * sorts before i.
	 */
	public static final int photopicker_max_images = 2131558559;
	public static final int photopicker_min_images = 2131558560;
	public static final int photopicker_no_instagram_images = 2131558561;
	public static final int photopicker_nothing_selected = 2131558562;
	/**
	 * photopicker_search_err_no_matches (2131558563) differs from search_err_no_matches
	 * (2131558592); using one for the other shows the other string.
	 */
	public static final int photopicker_search_err_no_matches = 2131558563;
	public static final int photopicker_search_err_not_connected = 2131558564;
	public static final int photopicker_search_tab_label = 2131558565;
	public static final int photopicker_tip_text = 2131558566;
	public static final int photopicker_touch_to_dismiss = 2131558567;
	public static final int photopicker_warning_some_images_could_not_be_loaded = 2131558568;
	/**
	 * picture_saved (2131558569), save (2131558581) and saved_to_gallery (2131558583) are separate
	 * entries.
	 */
	public static final int picture_saved = 2131558569;
	public static final int please_plus_one = 2131558570;
	public static final int please_rate = 2131558571;
	public static final int rate = 2131558572;
	public static final int rate_dialog_title = 2131558573;
	public static final int rate_us = 2131558574;
	public static final int redo = 2131558575;
	public static final int remove = 2131558576;
	/**
	 * remove_ads (2131558577) and ads_removed_successfully (2131558415) sit far apart because
	 * placement follows the name, not the meaning.
	 */
	public static final int remove_ads = 2131558577;
	public static final int remove_banner_ads_and_label_from_shared_pictures = 2131558578;
	public static final int retry = 2131558579;
	public static final int rotate = 2131558580;
	public static final int save = 2131558581;
	public static final int save_failed = 2131558582;
	/**
	 * saved_to_gallery, 2131558583, is followed in value by the ixneren_facebook_ block even
	 * though those names would sort earlier.
	 */
	public static final int saved_to_gallery = 2131558583;
	/**
	 * The seven ixneren_facebook_ entries take 2131558584 to 2131558590 consecutively.
	 * ixneren_facebook_network_error is distinct from network_error at 2131558533.
	 */
	public static final int ixneren_facebook_error = 2131558584;
	public static final int ixneren_facebook_friend_has_no_photos = 2131558585;
	public static final int ixneren_facebook_loading_friends = 2131558586;
	public static final int ixneren_facebook_loading_images = 2131558587;
	public static final int ixneren_facebook_network_error = 2131558588;
	public static final int ixneren_facebook_select_friend = 2131558589;
	public static final int ixneren_facebook_select_image = 2131558590;
	/**
	 * search_engine resumes name order at 2131558591, one above ixneren_facebook_select_image.
	 */
	public static final int search_engine = 2131558591;
	public static final int search_err_no_matches = 2131558592;
	public static final int search_err_not_connected = 2131558593;
	/**
	 * search_tip holds 2131558638, the highest value in the class, although its name sits between
	 * search_err_not_connected (2131558593) and select (2131558594).
	 */
	public static final int search_tip = 2131558638;
	/**
	 * From select onward values climb by one per line up to yes_ at 2131558631, with no further
	 * jumps.
	 */
	public static final int select = 2131558594;
	public static final int select_photo = 2131558595;
	public static final int send = 2131558596;
	public static final int settings = 2131558597;
	public static final int share = 2131558598;
	public static final int share_drawing = 2131558599;
	public static final int share_drawings = 2131558600;
	public static final int share_text = 2131558601;
	public static final int show_notifications = 2131558602;
	public static final int smudge = 2131558603;
	public static final int text_to_add = 2131558604;
	/**
	 * The thirteen textpicker_ entries take 2131558605 to 2131558617.
	 */
	public static final int textpicker_action_align = 2131558605;
	public static final int textpicker_action_cancel = 2131558606;
	public static final int textpicker_action_color = 2131558607;
	public static final int textpicker_action_done = 2131558608;
	public static final int textpicker_action_edit = 2131558609;
	public static final int textpicker_action_font = 2131558610;
	/**
	 * The three textpicker_align_ values are separate from textpicker_action_align (2131558605).
	 */
	public static final int textpicker_align_center = 2131558611;
	public static final int textpicker_align_left = 2131558612;
	public static final int textpicker_align_right = 2131558613;
	public static final int textpicker_outline = 2131558614;
	public static final int textpicker_outline_width = 2131558615;
	public static final int textpicker_text = 2131558616;
	public static final int textpicker_your_text_here = 2131558617;
	/**
	 * thank_you (2131558618) and thank_you_for_using_our_app_ (2131558619) are distinct; the
	 * trailing underscore is part of the second name.
	 */
	public static final int thank_you = 2131558618;
	public static final int thank_you_for_using_our_app_ = 2131558619;
	public static final int title_feedback = 2131558620;
	public static final int undo = 2131558621;
	public static final int updating_thumbnails = 2131558622;
	public static final int version = 2131558623;
	public static final int wait_for_iap = 2131558624;
	public static final int wallet_buy_button_place_holder = 2131558625;
	public static final int want_to_share = 2131558626;
	public static final int what_is_wrong = 2131558627;
	public static final int what_is_your_idea = 2131558628;
	public static final int would_you_like_more_of_our_apps_ = 2131558629;
	/**
	 * yes (2131558630) and yes_ (2131558631) differ only by the trailing underscore and are two
	 * ids.
	 */
	public static final int yes = 2131558630;
	public static final int yes_ = 2131558631;
}
