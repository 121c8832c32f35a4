/*
 * Holds public static final int identifiers in two groups and has no logic. Fields declared
 * without a value are blank finals that get their numbers in the static initializer. Fields
 * declared with a literal are compile-time constants, and the two kinds behave differently for
 * callers, as noted at each group. Both groups are declared in ASCII order of their names. Their
 * numeric values interleave, so a run of consecutive numbers often crosses from one group into the
 * other.
 */
package com.ixneren.facezchanger.lib;

public final class ViewIds {

    /**
     * Each blank final here needs exactly one assignment in the static block below. Adding a field
     * without one, or assigning it twice, is a compile error under Java's definite-assignment
     * rules. The values are not constant expressions, so a line such as case ViewIds.brush: will
     * not compile. These fields work in if comparisons but not as switch labels.
     */
    public static final int brush;
    /**
     * brush_0 through brush_4 are assigned 2131361996 to 2131362000, one apart in suffix order.
     */
    public static final int brush_0;
    public static final int brush_1;
    public static final int brush_2;
    public static final int brush_3;
    public static final int brush_4;
    /**
     * buy (2131361879) and buy_more (2131361940) sit next to each other by name but are 61 apart
     * in value.
     */
    public static final int buy;
    public static final int buy_more;
    public static final int cancel;
    public static final int color;
    public static final int content;
    public static final int current_extension_pack_status;
    public static final int download;
    public static final int download_btn;
    /**
     * draw and draw_active take 2131361895 and 2131361896. move and move_active at 2131361893 and
     * 2131361894, and smudge and smudge_active at 2131361891 and 2131361892, are paired the same
     * way.
     */
    public static final int draw;
    public static final int draw_active;
    public static final int draw_view;
    public static final int enable_notifications;
    public static final int from_camera;
    public static final int from_facebook;
    public static final int from_gallery;
    public static final int from_web;
    public static final int gallery_view;
    public static final int get_more;
    public static final int grid_view;
    public static final int image_view;
    public static final int incoming;
    public static final int logout_facebook_layout;
    /**
     * The menu_ fields split across ranges. menu_draw is 2131361887, while menu_save, menu_share
     * and menu_settings are 2131362044, 2131362045 and 2131362046; that numeric order differs from
     * their name order.
     */
    public static final int menu_draw;
    public static final int menu_save;
    public static final int menu_settings;
    public static final int menu_share;
    public static final int move;
    public static final int move_active;
    public static final int object;
    public static final int object_cancel;
    public static final int object_mirror;
    public static final int object_ok;
    public static final int ok;
    public static final int plus_one_button;
    /**
     * progressBar (2131361927) and progress_bar (2131361905) are separate fields whose names
     * differ only in case and an underscore; they hold different values and are not
     * interchangeable.
     */
    public static final int progressBar;
    public static final int progress_bar;
    /**
     * progress_bar_text is 2131361906, one above progress_bar.
     */
    public static final int progress_bar_text;
    public static final int promo;
    public static final int promo_spacer;
    public static final int redo;
    public static final int remove_ads_layout;
    public static final int sample;
    public static final int select_bar_delete;
    public static final int select_bar_share;
    public static final int selected;
    public static final int settings_notifications_layout;
    public static final int smudge;
    public static final int smudge_active;
    public static final int text;
    public static final int tip_delete;
    public static final int toolbar;
    public static final int toolbar_object;
    public static final int undo;
    /**
     * version is the last blank final by name; the static block gives it 2131361945.
     */
    public static final int version;

    /**
     * From here on every field has a literal initializer, which makes it a constant variable.
     * javac inlines the value at each use, so a changed number reaches other classes only once
     * they are recompiled. Reading one of these fields does not by itself initialize this class or
     * run the static block.
     */
    public static final int action_bar = 2131361838;
    /**
     * Name order and value order disagree here: action_bar is 2131361838, yet
     * action_bar_activity_content, declared right after it, is 2131361832.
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
    /**
     * always (2131361810), never (2131361808) and ifRoom (2131361809) form a numeric run with
     * withText at 2131361811 and collapseActionView at 2131361812, even though their names are
     * spread across the list.
     */
    public static final int always = 2131361810;
    public static final int appButton = 2131361965;
    public static final int appDesc = 2131361962;
    public static final int appIcon = 2131362005;
    public static final int appImage = 2131361960;
    public static final int appLabel = 2131362006;
    public static final int appTitle = 2131361961;
    public static final int app_icon = 2131361946;
    public static final int backButton = 2131361954;
    public static final int banner_marker = 2131361973;
    public static final int banner_marker_wrapper = 2131361974;
    /**
     * beginning, middle and end are 2131361802, 2131361803 and 2131361804, one apart in that order
     * rather than in name order.
     */
    public static final int beginning = 2131361802;
    public static final int book_now = 2131361826;
    public static final int buyButton = 2131361820;
    public static final int buy_now = 2131361825;
    public static final int buy_with_google = 2131361824;
    public static final int checkbox = 2131361855;
    public static final int classic = 2131361827;
    public static final int clear_query = 2131361930;
    public static final int collapseActionView = 2131361812;
    /**
     * The com_facebook_ entries lie between 2131361975 and 2131361995, with picker_subtitle taking
     * 2131361990 among them. Their numeric order differs from name order:
     * com_facebook_login_activity_progress_bar, first by name, is 2131361977.
     */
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
    public static final int dropdown = 2131361814;
    public static final int editText = 2131362041;
    public static final int edit_query = 2131361866;
    public static final int end = 2131361804;
    public static final int expand_activities_button = 2131361848;
    public static final int expanded_menu = 2131361854;
    /**
     * The feedback_ fields fill 2131361907 to 2131361917, starting with feedback_love at
     * 2131361907 and feedback_bug at 2131361908 and ending with feedback_send at 2131361917. The
     * run begins just after progress_bar_text (2131361906) in the blank-final group and is
     * followed by promo (2131361918) there.
     */
    public static final int feedback_bug = 2131361908;
    public static final int feedback_idea = 2131361909;
    public static final int feedback_include_email = 2131361916;
    public static final int feedback_later = 2131361912;
    public static final int feedback_love = 2131361907;
    public static final int feedback_message = 2131361915;
    public static final int feedback_message_title = 2131361914;
    public static final int feedback_rate = 2131361911;
    public static final int feedback_section_love = 2131361910;
    public static final int feedback_section_msg = 2131361913;
    public static final int feedback_send = 2131361917;
    public static final int free = 2131361963;
    public static final int friend_picker_fragment = 2131362028;
    public static final int fsImage = 2131361953;
    public static final int grayscale = 2131361828;
    public static final int grid = 2131361885;
    public static final int gridview = 2131361935;
    public static final int holo_dark = 2131361815;
    public static final int holo_light = 2131361816;
    public static final int home = 2131361835;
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
    public static final int name = 2131362026;
    public static final int never = 2131361808;
    public static final int noButton = 2131361950;
    public static final int none = 2131361801;
    /**
     * normal holds 2131361792, followed numerically by listMode 2131361793, tabMode 2131361794,
     * useLogo 2131361795 and showHome 2131361796, names that are far apart in the list.
     */
    public static final int normal = 2131361792;
    public static final int notNow = 2131361956;
    /**
     * photopicker_action_take_photo (2131362049) and photopicker_action_different_gallery
     * (2131362050) follow select_bar_delete (2131362048) from the blank-final group, another place
     * where the two groups' values meet.
     */
    public static final int photo_picker_scroll_indicator_text = 2131362017;
    public static final int photopicker_action_different_gallery = 2131362050;
    public static final int photopicker_action_take_photo = 2131362049;
    public static final int photopicker_available_images = 2131362008;
    public static final int photopicker_button_change_friend = 2131362021;
    public static final int photopicker_button_friend_drop_down = 2131362022;
    public static final int photopicker_button_ribbon = 2131362010;
    public static final int photopicker_cancel = 2131362011;
    public static final int photopicker_done = 2131362012;
    public static final int photopicker_image_flyover = 2131362013;
    public static final int photopicker_image_source_tip = 2131362014;
    public static final int photopicker_instagram_filter = 2131362025;
    public static final int photopicker_scroll_indicator = 2131362016;
    public static final int photopicker_selected_images = 2131362009;
    public static final int photopicker_tip_text = 2131362015;
    public static final int picker_subtitle = 2131361990;
    public static final int please_plus_one = 2131362004;
    public static final int product_text = 2131361955;
    public static final int production = 2131361817;
    public static final int progress_circular = 2131361864;
    public static final int progress_horizontal = 2131361865;
    public static final int query = 2131361929;
    public static final int radio = 2131361857;
    public static final int rateButton = 2131361952;
    public static final int rate_dialog_title = 2131361947;
    public static final int right_container = 2131361862;
    public static final int right_icon = 2131361863;
    public static final int run_query = 2131361932;
    public static final int sandbox = 2131361818;
    public static final int satellite = 2131361805;
    public static final int search_badge = 2131361868;
    public static final int search_bar = 2131361867;
    public static final int search_button = 2131361869;
    public static final int search_close_btn = 2131361874;
    public static final int search_edit_frame = 2131361870;
    public static final int search_error_message = 2131361934;
    public static final int search_go_btn = 2131361876;
    public static final int search_mag_icon = 2131361871;
    public static final int search_plate = 2131361872;
    public static final int search_progress = 2131361937;
    public static final int search_separator = 2131361931;
    public static final int search_src_text = 2131361873;
    public static final int search_tip = 2131361933;
    public static final int search_voice_btn = 2131361877;
    public static final int search_webview = 2131361936;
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
    public static final int spinner_arrow = 2131362027;
    public static final int split_action_bar = 2131361840;
    public static final int strict_sandbox = 2131361819;
    public static final int submit_area = 2131361875;
    /**
     * tabHost 2131362018, tabGallery 2131362019 and tabFacebook 2131362020 are consecutive. The
     * two photopicker_button_ fields then take 2131362021 and 2131362022, before tabSearch
     * 2131362023 and tabInstagram 2131362024.
     */
    public static final int tabFacebook = 2131362020;
    public static final int tabGallery = 2131362019;
    public static final int tabHost = 2131362018;
    public static final int tabInstagram = 2131362024;
    public static final int tabMode = 2131361794;
    public static final int tabSearch = 2131362023;
    public static final int tab_chrome_linear_layout = 2131362007;
    public static final int terrain = 2131361806;
    public static final int textView1 = 2131361957;
    public static final int textView2 = 2131361959;
    /**
     * The textpicker_action_ and textpicker_menu_align_ fields take 2131362051 to 2131362058. The
     * order is font, edit, text_color and align_text; then the left, center and right menu
     * alignments; then done.
     */
    public static final int textpicker_action_align_text = 2131362054;
    public static final int textpicker_action_done = 2131362058;
    public static final int textpicker_action_edit = 2131362052;
    public static final int textpicker_action_font = 2131362051;
    public static final int textpicker_action_text_color = 2131362053;
    public static final int textpicker_font_listview = 2131362034;
    public static final int textpicker_icons_outline_color = 2131362039;
    public static final int textpicker_icons_text_color = 2131362037;
    public static final int textpicker_menu_align_center = 2131362056;
    public static final int textpicker_menu_align_left = 2131362055;
    public static final int textpicker_menu_align_right = 2131362057;
    public static final int textpicker_open_outline_color_picker = 2131362038;
    public static final int textpicker_open_text_color_picker = 2131362036;
    public static final int textpicker_outline_width_seekbar = 2131362040;
    public static final int textpicker_preview = 2131362033;
    public static final int textpicker_row_selected = 2131362043;
    public static final int textpicker_row_text_view = 2131362042;
    public static final int textpicker_text_color_settings_layout = 2131362035;
    public static final int title = 2131361853;
    public static final int title_container = 2131361860;
    public static final int top_action_bar = 2131361842;
    public static final int up = 2131361843;
    public static final int useLogo = 2131361795;
    public static final int user_thumbnail = 2131362030;
    public static final int wasIncentivizedDownloadInstalled = 2131361971;
    public static final int withText = 2131361811;
    /**
     * match_parent 2131361822 and wrap_content 2131361823 are adjacent in value though declared
     * far apart.
     */
    public static final int wrap_content = 2131361823;

    static {
        // Assigns each blank final exactly once, in the same name order as the declarations; the
        // JVM runs this block a single time, during class initialization.
        brush = 2131361889;
        brush_0 = 2131361996;
        brush_1 = 2131361997;
        brush_2 = 2131361998;
        brush_3 = 2131361999;
        brush_4 = 2131362000;
        buy = 2131361879;
        buy_more = 2131361940;
        // cancel 2131361878, buy 2131361879, content 2131361880, sample 2131361881, incoming
        // 2131361882 and download 2131361883 run consecutively. dismiss and grid from the literal
        // group then take 2131361884 and 2131361885, before draw_view at 2131361886.
        cancel = 2131361878;
        color = 2131361888;
        content = 2131361880;
        current_extension_pack_status = 2131361942;
        download = 2131361883;
        download_btn = 2131361928;
        draw = 2131361895;
        draw_active = 2131361896;
        draw_view = 2131361886;
        // enable_notifications 2131361926 is one below progressBar at 2131361927, which is in turn
        // one below download_btn at 2131361928.
        enable_notifications = 2131361926;
        // from_gallery, from_camera, from_facebook and from_web get 2131361922 to 2131361925 in
        // that order, which is not their name order.
        from_camera = 2131361923;
        from_facebook = 2131361924;
        from_gallery = 2131361922;
        from_web = 2131361925;
        gallery_view = 2131361920;
        get_more = 2131361939;
        grid_view = 2131361938;
        image_view = 2131362002;
        incoming = 2131361882;
        logout_facebook_layout = 2131361943;
        menu_draw = 2131361887;
        menu_save = 2131362044;
        menu_settings = 2131362046;
        menu_share = 2131362045;
        move = 2131361893;
        move_active = 2131361894;
        // object is 2131361897; text, undo, redo and toolbar_object fill 2131361898 to 2131361901.
        // object_cancel, object_ok and object_mirror follow at 2131361902 to 2131361904.
        object = 2131361897;
        object_cancel = 2131361902;
        object_mirror = 2131361904;
        object_ok = 2131361903;
        // ok (2131362001) comes right after brush_4 (2131362000), followed by image_view at
        // 2131362002 and selected at 2131362003.
        ok = 2131362001;
        plus_one_button = 2131361949;
        progressBar = 2131361927;
        progress_bar = 2131361905;
        progress_bar_text = 2131361906;
        // promo and promo_spacer take 2131361918 and 2131361919, right after the feedback_ range;
        // gallery_view and tip_delete continue at 2131361920 and 2131361921.
        promo = 2131361918;
        promo_spacer = 2131361919;
        redo = 2131361900;
        remove_ads_layout = 2131361944;
        sample = 2131361881;
        select_bar_delete = 2131362048;
        select_bar_share = 2131362047;
        selected = 2131362003;
        // grid_view 2131361938, get_more 2131361939 and buy_more 2131361940 come first in one run.
        // settings_notifications_layout 2131361941, current_extension_pack_status 2131361942,
        // logout_facebook_layout 2131361943, remove_ads_layout 2131361944 and version 2131361945
        // complete it.
        settings_notifications_layout = 2131361941;
        smudge = 2131361891;
        smudge_active = 2131361892;
        text = 2131361898;
        tip_delete = 2131361921;
        toolbar = 2131361890;
        toolbar_object = 2131361901;
        undo = 2131361899;
        version = 2131361945;
    }

    /**
     * Public and empty, so ViewIds can be instantiated, but an instance carries nothing because
     * every field is static.
     */
    public ViewIds() {
    }
}
