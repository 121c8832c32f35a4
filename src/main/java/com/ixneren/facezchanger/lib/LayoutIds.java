/*
 * Maps layout names to int resource ids as public static final constants, one per layout, with no
 * methods or state. Each initializer is a constant expression, so Java copies the number into
 * every class that reads it at compile time, and a changed value here reaches those classes only
 * after they are recompiled. The values run without gaps from 2130903040 to 2130903117 in
 * declaration order, so all 78 constants are distinct.
 */
package com.ixneren.facezchanger.lib;

/**
 * Declared final so it can't be subclassed; with no constructor of its own, Java supplies a public
 * no-argument one, though an instance would hold nothing.
 */
public final class LayoutIds {
    /**
     * The abc_ entries come first and take 2130903040 through 2130903063, twenty-four consecutive
     * values.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_screen = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    /**
     * activity_ layouts continue the sequence at 2130903064; activity_main (2130903069) and
     * activity_main_start_buttons (2130903070) are separate ids, so a lookup by one never yields
     * the other.
     */
    public static final int activity_buy = 2130903064;
    public static final int activity_collage_maker_promo = 2130903065;
    public static final int activity_common_code_ixneren_share_activity = 2130903066;
    public static final int activity_draw = 2130903067;
    public static final int activity_feedback = 2130903068;
    public static final int activity_main = 2130903069;
    public static final int activity_main_start_buttons = 2130903070;
    public static final int activity_new_extension_pack = 2130903071;
    public static final int activity_search = 2130903072;
    public static final int activity_select_object = 2130903073;
    public static final int activity_settings = 2130903074;
    public static final int activity_splash = 2130903075;
    /**
     * The adslib_ entries take 2130903076 to 2130903083.
     */
    public static final int adslib_activity_rate_app_dialog = 2130903076;
    public static final int adslib_full_screen_offer_activity = 2130903077;
    public static final int adslib_incentivized_download_activity = 2130903078;
    public static final int adslib_offer_dialog_activity = 2130903079;
    public static final int adslib_offer_wall_activity = 2130903080;
    public static final int adslib_offer_wall_list_item = 2130903081;
    public static final int adslib_progress_dialog = 2130903082;
    public static final int adslib_test_activity = 2130903083;
    /**
     * banner and banner_with_min_height are adjacent but distinct, 2130903084 and 2130903085.
     */
    public static final int banner = 2130903084;
    public static final int banner_with_min_height = 2130903085;
    /**
     * The fourteen com_facebook_ entries occupy 2130903086 to 2130903099.
     */
    public static final int com_facebook_friendpickerfragment = 2130903086;
    public static final int com_facebook_login_activity_layout = 2130903087;
    public static final int com_facebook_picker_activity_circle_row = 2130903088;
    public static final int com_facebook_picker_checkbox = 2130903089;
    public static final int com_facebook_picker_image = 2130903090;
    public static final int com_facebook_picker_list_row = 2130903091;
    public static final int com_facebook_picker_list_section_header = 2130903092;
    public static final int com_facebook_picker_search_box = 2130903093;
    public static final int com_facebook_picker_title_bar = 2130903094;
    public static final int com_facebook_picker_title_bar_stub = 2130903095;
    public static final int com_facebook_placepickerfragment = 2130903096;
    public static final int com_facebook_placepickerfragment_list_row = 2130903097;
    public static final int com_facebook_search_bar_layout = 2130903098;
    public static final int com_facebook_usersettingsfragment = 2130903099;
    /**
     * credits_dialog is a layout id, 2130903100, and differs from RawIds.credits (2131099648);
     * both are plain int, so the compiler won't catch one passed where the other is expected.
     */
    public static final int credits_dialog = 2130903100;
    public static final int dialog_brushes = 2130903101;
    public static final int dialog_tip_move_scale_rotate = 2130903102;
    public static final int dialog_tip_saved = 2130903103;
    public static final int gallery_item = 2130903104;
    public static final int include_google_plus = 2130903105;
    public static final int item_common_code_ixneren_share_activity_item = 2130903106;
    /**
     * The photopicker_ entries take 2130903107 to 2130903109.
     */
    public static final int photopicker_activity_photopicker = 2130903107;
    public static final int photopicker_item_grid_header = 2130903108;
    public static final int photopicker_item_section_header = 2130903109;
    /**
     * The ixneren_ entries break alphabetical order by sitting after photopicker_, yet their
     * values (2130903110 to 2130903112) still follow declaration order, so position in the list,
     * not the name, predicts the number.
     */
    public static final int ixneren_facebook_friend_list = 2130903110;
    public static final int ixneren_facebook_friend_list_item = 2130903111;
    public static final int ixneren_facebook_friend_photo_selection = 2130903112;
    public static final int support_simple_spinner_dropdown_item = 2130903113;
    /**
     * The textpicker_ entries take 2130903114 to 2130903116; tip_smudge then closes the sequence
     * at 2130903117, the highest value in the class.
     */
    public static final int textpicker_activity_textpicker = 2130903114;
    public static final int textpicker_dialog_edit_text = 2130903115;
    public static final int textpicker_font_list_view_row = 2130903116;
    public static final int tip_smudge = 2130903117;
}
