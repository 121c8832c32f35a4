/*
 * Holds the integer view IDs that the library passes to findViewById. Each value must equal the ID
 * that the inflated layout gives the view, or the lookup returns null. Fields with literal
 * initializers are compile-time constants. The others are blank finals that the static block
 * assigns once.
 */
package com.ixneren.ads.lib;

/**
 * Constants for each view ID in the library XMLs.
 */
public final class ResourceIds {
	/**
	 * As constant expressions, literal-initialized fields are copied into calling code at compile
	 * time, so changing one also needs its callers recompiled.
	 */
	public static final int action_bar = 2131361838;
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
	/**
	 * A blank final with no initializer: its value comes from the static block and is read at run
	 * time rather than copied into callers.
	 */
	public static final int appButton;
	/**
	 * OfferWallAdapter sets the offer description on this view in each row.
	 */
	public static final int appDesc;
	public static final int appIcon = 2131362005;
	/**
	 * OfferWallAdapter decodes the offer's cached image file into this view.
	 */
	public static final int appImage;
	public static final int appLabel = 2131362006;
	/**
	 * OfferWallAdapter sets the offer title on this view in each row.
	 */
	public static final int appTitle;
	public static final int app_icon;
	public static final int backButton;
	public static final int banner_marker;
	public static final int banner_marker_wrapper;
	public static final int beginning = 2131361802;
	public static final int book_now = 2131361826;
	public static final int buyButton = 2131361820;
	public static final int buy_now = 2131361825;
	public static final int buy_with_google = 2131361824;
	public static final int checkbox = 2131361855;
	public static final int classic = 2131361827;
	public static final int collapseActionView = 2131361812;
	public static final int createTestJson = 2131361972;
	public static final int default_activity_button = 2131361850;
	public static final int dialog = 2131361813;
	public static final int disableHome = 2131361800;
	public static final int dismiss = 2131361884;
	public static final int download;
	public static final int dropdown = 2131361814;
	public static final int edit_query = 2131361866;
	public static final int end = 2131361804;
	public static final int expand_activities_button = 2131361848;
	public static final int expanded_menu = 2131361854;
	/**
	 * OfferWallAdapter shows this view for free offers and makes it INVISIBLE otherwise, so it
	 * still takes its space in the row.
	 */
	public static final int free;
	public static final int fsImage;
	public static final int grayscale = 2131361828;
	public static final int grid = 2131361885;
	public static final int holo_dark = 2131361815;
	public static final int holo_light = 2131361816;
	public static final int home = 2131361835;
	public static final int homeAsUp = 2131361797;
	public static final int hybrid = 2131361807;
	public static final int icon = 2131361852;
	public static final int ifRoom = 2131361809;
	public static final int image = 2131361849;
	public static final int laterButton;
	public static final int left_icon = 2131361861;
	public static final int listMode = 2131361793;
	public static final int list_item = 2131361851;
	public static final int match_parent = 2131361822;
	public static final int maybeShowFSBtn = 2131361968;
	public static final int maybeShowOfferWallBtn = 2131361967;
	public static final int message_text;
	public static final int middle = 2131361803;
	public static final int monochrome = 2131361829;
	public static final int never = 2131361808;
	public static final int noButton;
	public static final int none = 2131361801;
	public static final int normal = 2131361792;
	public static final int notNow;
	public static final int plus_one_button;
	public static final int product_text;
	public static final int production = 2131361817;
	public static final int progress_circular = 2131361864;
	public static final int progress_horizontal = 2131361865;
	public static final int radio = 2131361857;
	public static final int rateButton;
	public static final int rate_dialog_title;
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
	public static final int show;
	public static final int showCustom = 2131361799;
	public static final int showFullScreen = 2131361969;
	public static final int showHome = 2131361796;
	public static final int showIncentivizedDownload = 2131361970;
	public static final int showOfferWallBtn = 2131361966;
	public static final int showTitle = 2131361798;
	public static final int split_action_bar = 2131361840;
	public static final int stars = 2131361964;
	public static final int strict_sandbox = 2131361819;
	public static final int submit_area = 2131361875;
	public static final int tabMode = 2131361794;
	public static final int terrain = 2131361806;
	public static final int textView1 = 2131361957;
	public static final int textView2 = 2131361959;
	public static final int title = 2131361853;
	public static final int title_container = 2131361860;
	public static final int top_action_bar = 2131361842;
	public static final int up = 2131361843;
	public static final int useLogo = 2131361795;
	public static final int wasIncentivizedDownloadInstalled = 2131361971;
	public static final int withText = 2131361811;
	public static final int wrap_content = 2131361823;

	static {
		// Runs once when the class is initialized; every blank final above must be assigned
		// exactly once here or the class does not compile. Because these are not constant
		// expressions, they cannot serve as case labels in a switch.
		appButton = 2131361965;
		appDesc = 2131361962;
		appImage = 2131361960;
		appTitle = 2131361961;
		app_icon = 2131361946;
		backButton = 2131361954;
		banner_marker = 2131361973;
		banner_marker_wrapper = 2131361974;
		download = 2131361883;
		free = 2131361963;
		fsImage = 2131361953;
		laterButton = 2131361951;
		message_text = 2131361948;
		noButton = 2131361950;
		notNow = 2131361956;
		plus_one_button = 2131361949;
		product_text = 2131361955;
		rateButton = 2131361952;
		rate_dialog_title = 2131361947;
		show = 2131361958;
	}
}
