/*
 * Holds 55 public int constants and nothing else; no method reads or changes them. Values rise by
 * exactly one per declaration, from 2131427328 on the first field to 2131427382 on the last.
 * Declaration order therefore matches numeric order even where the names are out of alphabetical
 * order.
 */
package com.ixneren.facezchanger.lib;

public final class DimenIds {

    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant. javac copies the value into every class that reads it, so changing a value here
     * has no effect on classes compiled against the old one until they are recompiled.
     */
    public static final int abc_action_bar_default_height = 2131427328;
    public static final int abc_action_bar_icon_vertical_padding = 2131427329;
    public static final int abc_action_bar_stacked_max_height = 2131427330;
    public static final int abc_action_bar_stacked_tab_max_width = 2131427331;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131427332;
    public static final int abc_action_bar_subtitle_text_size = 2131427333;
    public static final int abc_action_bar_subtitle_top_margin = 2131427334;
    public static final int abc_action_bar_title_text_size = 2131427335;
    public static final int abc_action_button_min_width = 2131427336;
    public static final int abc_config_prefDialogWidth = 2131427337;
    public static final int abc_dropdownitem_icon_width = 2131427338;
    public static final int abc_dropdownitem_text_padding_left = 2131427339;
    public static final int abc_dropdownitem_text_padding_right = 2131427340;
    public static final int abc_panel_menu_list_width = 2131427341;
    public static final int abc_search_view_preferred_width = 2131427342;
    public static final int abc_search_view_text_min_width = 2131427343;
    /**
     * Numbering ignores the name prefix: actionbar_arrow_size, 2131427344, continues straight on
     * from the abc_ entries that end at 2131427343.
     */
    public static final int actionbar_arrow_size = 2131427344;
    public static final int actionbar_height = 2131427345;
    public static final int actionbar_icon_size = 2131427346;
    public static final int adslib_back_button_margin = 2131427347;
    public static final int adslib_back_button_text_size = 2131427348;
    public static final int banner_margin_top = 2131427349;
    public static final int banner_min_height = 2131427350;
    public static final int collage_maker_sample_size = 2131427351;
    public static final int com_facebook_loginview_compound_drawable_padding = 2131427352;
    public static final int com_facebook_loginview_padding_bottom = 2131427353;
    public static final int com_facebook_loginview_padding_left = 2131427354;
    public static final int com_facebook_loginview_padding_right = 2131427355;
    public static final int com_facebook_loginview_padding_top = 2131427356;
    public static final int com_facebook_loginview_text_size = 2131427357;
    public static final int com_facebook_picker_place_image_size = 2131427358;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131427359;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131427360;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131427361;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131427362;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131427363;
    public static final int object_gallery_item_width = 2131427364;
    public static final int padding_large = 2131427365;
    public static final int padding_medium = 2131427366;
    public static final int padding_small = 2131427367;
    public static final int photo_grid_item_spacing = 2131427368;
    public static final int photo_grid_item_width = 2131427369;
    public static final int photopicker_grid_item_size = 2131427370;
    public static final int photopicker_grid_spacing = 2131427371;
    public static final int photopicker_margin_1 = 2131427372;
    public static final int photopicker_margin_2 = 2131427373;
    public static final int photopicker_margin_4 = 2131427374;
    public static final int photopicker_selected_bar_height = 2131427375;
    public static final int photopicker_selected_bar_spacing = 2131427376;
    /**
     * The ixneren_ entries at 2131427377 and 2131427378 come after the photopicker_ block even
     * though they would sort earlier by name, so the values follow declaration order, not name
     * order.
     */
    public static final int ixneren_facebook_photo_grid_item_width = 2131427377;
    public static final int ixneren_facebook_search_result_width = 2131427378;
    public static final int search_result_width = 2131427379;
    public static final int tablet_side_margin = 2131427380;
    public static final int toolbar_button_width = 2131427381;
    /**
     * This last constant is set apart from the other com_facebook_ entries, which end at
     * 2131427363; it takes 2131427382, one past toolbar_button_width.
     */
    public static final int com_facebook_picker_divider_width = 2131427382;

    /**
     * Public and empty; every member is static, so an instance carries no state.
     */
    public DimenIds() {
    }
}
