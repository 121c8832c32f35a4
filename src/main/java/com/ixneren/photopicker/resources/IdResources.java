/*
 * Holds named int constants in one final class, grouped by how they get their values. The fields
 * at the top are blank finals that the static block at the end assigns once each during class
 * initialization, so they are not compile-time constants and cannot serve as switch case labels.
 * The rest carry inline literal values, so referencing code inlines them at compile time. Names
 * here are separate from same-named fields in the sibling classes; photopicker_instagram_filter,
 * for example, holds a different number in DrawableResources.
 */
package com.ixneren.photopicker.resources;

public final class IdResources {
	
	/**
	 * This group of blank finals runs down to photopicker_button_friend_drop_down. Each must
	 * appear exactly once on the left of an assignment in the static block, and a missing or
	 * repeated assignment stops compilation.
	 */
	public static final int query;
	public static final int progress_bar;
	public static final int search_webview;
	public static final int name;
	public static final int clear_query;
	public static final int spinner_arrow;
	public static final int tabSearch;
	public static final int tabHost;
	public static final int tabGallery;
	public static final int tabInstagram;
	public static final int tabFacebook;
	/**
	 * Holds 2131362025 once the static block runs, which differs from the DrawableResources field
	 * of the same name. Callers must qualify it with the class they mean.
	 */
	public static final int photopicker_instagram_filter;
	public static final int photopicker_action_different_gallery;
	public static final int photopicker_action_take_photo;
	public static final int photopicker_available_images;
	public static final int photopicker_button_ribbon;
	public static final int photopicker_cancel;
	public static final int photopicker_done;
	public static final int photopicker_image_flyover;
	public static final int photopicker_image_source_tip;
	public static final int photopicker_selected_images;
	public static final int photopicker_button_change_friend;
	public static final int photopicker_button_friend_drop_down;
	
	/**
	 * Inline constants start here. Reading one does not initialize this class, because the
	 * compiler substitutes the literal. So case IdResources.action_bar: is legal, while case
	 * IdResources.query: is not.
	 */
	public static final int action_bar = 2131361838;
	/**
	 * Short names such as home, up, none and normal are plain fields of this class. They are
	 * reached as IdResources.home and so on, so they do not collide with same-named fields
	 * elsewhere.
	 */
	public static final int home = 2131361835;

	/**
	 * Each literal is fixed in the bytecode of any class compiled against it. Changing a value
	 * here reaches those classes only after they are recompiled too.
	 */
	public static final int action_bar_activity_content = 2131361832;
	public static final int action_bar_container = 2131361837;
	public static final int action_bar_overlay_layout = 2131361841;
	public static final int action_bar_root = 2131361836;
	public static final int action_bar_subtitle = 2131361845;
	public static final int action_bar_title = 2131361844;
	public static final int action_context_bar = 2131361839;
	public static final int action_menu_divider = 2131361833;
	public static final int action_menu_presenter = 2131361834;
	public static final int action_mode_bar = 2131361859;
	public static final int action_mode_bar_stub = 2131361858;
	public static final int action_mode_close_button = 2131361846;
	public static final int activity_chooser_view_content = 2131361847;
	public static final int always = 2131361810;
	public static final int appButton = 2131361965;
	public static final int appDesc = 2131361962;
	/**
	 * appIcon and app_icon below are separate fields with different values, 2131362005 and
	 * 2131361946. Java names are case- and underscore-sensitive, so one cannot stand in for the
	 * other.
	 */
	public static final int appIcon = 2131362005;
	public static final int appImage = 2131361960;
	public static final int appLabel = 2131362006;
	public static final int appTitle = 2131361961;
	public static final int app_icon = 2131361946;
	public static final int backButton = 2131361954;
	public static final int banner_marker = 2131361973;
	public static final int banner_marker_wrapper = 2131361974;
	public static final int beginning = 2131361802;
	public static final int book_now = 2131361826;
	public static final int buyButton = 2131361820;
	public static final int buy_now = 2131361825;
	public static final int buy_with_google = 2131361824;
	public static final int checkbox = 2131361855;
	public static final int classic = 2131361827;
	public static final int collapseActionView = 2131361812;
	public static final int com_facebook_login_activity_progress_bar = 2131361977;
	public static final int com_facebook_picker_activity_circle = 2131361976;
	public static final int com_facebook_picker_checkbox = 2131361979;
	public static final int com_facebook_picker_checkbox_stub = 2131361983;
	public static final int com_facebook_picker_divider = 2131361987;
	public static final int com_facebook_picker_done_button = 2131361986;
	public static final int com_facebook_picker_image = 2131361980;
	public static final int com_facebook_picker_list_section_header = 2131361984;
	public static final int com_facebook_picker_list_view = 2131361975;
	public static final int com_facebook_picker_profile_pic_stub = 2131361981;
	public static final int com_facebook_picker_row_activity_circle = 2131361978;
	public static final int com_facebook_picker_search_text = 2131361992;
	public static final int com_facebook_picker_title = 2131361982;
	public static final int com_facebook_picker_title_bar = 2131361989;
	public static final int com_facebook_picker_title_bar_stub = 2131361988;
	public static final int com_facebook_picker_top_bar = 2131361985;
	public static final int com_facebook_search_bar_view = 2131361991;
	public static final int com_facebook_usersettingsfragment_login_button = 2131361995;
	public static final int com_facebook_usersettingsfragment_logo_image = 2131361993;
	public static final int com_facebook_usersettingsfragment_profile_name = 2131361994;
	public static final int createTestJson = 2131361972;
	public static final int default_activity_button = 2131361850;
	public static final int dialog = 2131361813;
	public static final int disableHome = 2131361800;
	public static final int dismiss = 2131361884;
	/**
	 * StringResources also has a field named download with a different number. The class prefix
	 * decides which one a caller gets.
	 */
	public static final int download = 2131361883;
	public static final int dropdown = 2131361814;
	public static final int edit_query = 2131361866;
	public static final int end = 2131361804;
	public static final int expand_activities_button = 2131361848;
	public static final int expanded_menu = 2131361854;
	public static final int free = 2131361963;
	public static final int friend_picker_fragment = 2131362028;
	public static final int fsImage = 2131361953;
	public static final int grayscale = 2131361828;
	public static final int grid = 2131361885;
	public static final int gridview = 2131361935;
	public static final int holo_dark = 2131361815;
	public static final int holo_light = 2131361816;
	public static final int homeAsUp = 2131361797;
	public static final int hybrid = 2131361807;
	public static final int icon = 2131361852;
	public static final int ifRoom = 2131361809;
	public static final int image = 2131361849;
	public static final int large = 2131361831;
	public static final int laterButton = 2131361951;
	public static final int left_icon = 2131361861;
	public static final int listMode = 2131361793;
	public static final int list_item = 2131361851;
	public static final int loading_message = 2131362031;
	public static final int loading_progress = 2131362032;
	public static final int loading_text = 2131362029;
	public static final int match_parent = 2131361822;
	public static final int maybeShowFSBtn = 2131361968;
	public static final int maybeShowOfferWallBtn = 2131361967;
	public static final int message_text = 2131361948;
	public static final int middle = 2131361803;
	public static final int monochrome = 2131361829;
	public static final int never = 2131361808;
	public static final int noButton = 2131361950;
	public static final int none = 2131361801;
	public static final int normal = 2131361792;
	public static final int notNow = 2131361956;
	public static final int photo_picker_scroll_indicator_text = 2131362017;
	public static final int photopicker_scroll_indicator = 2131362016;
	/**
	 * StringResources has its own photopicker_tip_text holding 2131558566. The two fields are
	 * independent, and changing one does not affect the other.
	 */
	public static final int photopicker_tip_text = 2131362015;
	public static final int picker_subtitle = 2131361990;
	public static final int plus_one_button = 2131361949;
	public static final int product_text = 2131361955;
	public static final int production = 2131361817;
	public static final int progress_circular = 2131361864;
	public static final int progress_horizontal = 2131361865;
	public static final int radio = 2131361857;
	public static final int rateButton = 2131361952;
	public static final int rate_dialog_title = 2131361947;
	public static final int right_container = 2131361862;
	public static final int right_icon = 2131361863;
	public static final int sandbox = 2131361818;
	public static final int satellite = 2131361805;
	public static final int search_badge = 2131361868;
	public static final int search_bar = 2131361867;
	public static final int search_button = 2131361869;
	public static final int search_close_btn = 2131361874;
	public static final int search_edit_frame = 2131361870;
	public static final int search_go_btn = 2131361876;
	public static final int search_mag_icon = 2131361871;
	public static final int search_plate = 2131361872;
	public static final int search_src_text = 2131361873;
	public static final int search_voice_btn = 2131361877;
	public static final int selectionDetails = 2131361821;
	public static final int shortcut = 2131361856;
	public static final int show = 2131361958;
	public static final int showCustom = 2131361799;
	public static final int showFullScreen = 2131361969;
	public static final int showHome = 2131361796;
	public static final int showIncentivizedDownload = 2131361970;
	public static final int showOfferWallBtn = 2131361966;
	public static final int showTitle = 2131361798;
	public static final int small = 2131361830;
	public static final int split_action_bar = 2131361840;
	public static final int stars = 2131361964;
	public static final int strict_sandbox = 2131361819;
	public static final int submit_area = 2131361875;
	public static final int tabMode = 2131361794;
	public static final int tab_chrome_linear_layout = 2131362007;
	public static final int terrain = 2131361806;
	public static final int textView1 = 2131361957;
	public static final int textView2 = 2131361959;
	public static final int title = 2131361853;
	public static final int title_container = 2131361860;
	public static final int top_action_bar = 2131361842;
	public static final int up = 2131361843;
	public static final int useLogo = 2131361795;
	public static final int user_thumbnail = 2131362030;
	public static final int wasIncentivizedDownloadInstalled = 2131361971;
	public static final int withText = 2131361811;
	public static final int wrap_content = 2131361823;

	static {
		// Assignments run in name order, which has no effect on the results: each right-hand side
		// is a literal and none reads another field. All of them complete during class
		// initialization, before a read of any of these fields returns.
		clear_query = 2131361930;
		name = 2131362026;
		photopicker_action_different_gallery = 2131362050;
		photopicker_action_take_photo = 2131362049;
		photopicker_available_images = 2131362008;
		photopicker_button_change_friend = 2131362021;
		photopicker_button_friend_drop_down = 2131362022;
		photopicker_button_ribbon = 2131362010;
		photopicker_cancel = 2131362011;
		photopicker_done = 2131362012;
		photopicker_image_flyover = 2131362013;
		photopicker_image_source_tip = 2131362014;
		photopicker_instagram_filter = 2131362025;
		photopicker_selected_images = 2131362009;
		progress_bar = 2131361905;
		query = 2131361929;
		search_webview = 2131361936;
		spinner_arrow = 2131362027;
		tabFacebook = 2131362020;
		tabGallery = 2131362019;
		tabHost = 2131362018;
		tabInstagram = 2131362024;
		// This is the last assignment. With the lines above it, each of the 23 blank-final fields
		// receives exactly one value.
		tabSearch = 2131362023;
	}

}
