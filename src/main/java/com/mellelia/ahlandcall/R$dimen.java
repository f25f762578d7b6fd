package com.mellelia.ahlandcall;

/**
 * Each field is a dimension resource ID, with type byte 0x09 and the entry index in the low 16
 * bits. For example, 0x7f090025 is entry 37. The field holds a key, not a size.
 * Resources.getDimension or getDimensionPixelSize turns it into pixels for the current display, so
 * the same ID can yield different pixel counts on different screens. As static final constants,
 * the values are copied into calling classes at compile time and go stale there if changed here
 * alone.
 */
public final class R$dimen {
    public static final int abc_action_bar_content_inset_material = 0x7f090025;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f090026;
    /**
     * Name order and index order differ again. This is entry 1, while the field just above it is
     * entry 38 (0x26).
     */
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f090027;
    public static final int abc_action_bar_default_padding_start_material = 0x7f090028;
    public static final int abc_action_bar_elevation_material = 0x7f090037;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090038;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f090039;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f09003a;
    public static final int abc_action_bar_progress_bar_size = 0x7f090002;
    public static final int abc_action_bar_stacked_max_height = 0x7f09003b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09003c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09003d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f09003e;
    public static final int abc_action_button_min_height_material = 0x7f09003f;
    public static final int abc_action_button_min_width_material = 0x7f090040;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090041;
    /**
     * Lowest index of the type, 0x7f090000. The full ID is still nonzero, so it never equals the 0
     * that Android resource calls treat as "no resource".
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090042;
    public static final int abc_button_inset_vertical_material = 0x7f090043;
    public static final int abc_button_padding_horizontal_material = 0x7f090044;
    public static final int abc_button_padding_vertical_material = 0x7f090045;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f090046;
    public static final int abc_config_prefDialogWidth = 0x7f090005;
    public static final int abc_control_corner_material = 0x7f090047;
    public static final int abc_control_inset_material = 0x7f090048;
    public static final int abc_control_padding_material = 0x7f090049;
    public static final int abc_dialog_fixed_height_major = 0x7f090006;
    public static final int abc_dialog_fixed_height_minor = 0x7f090007;
    public static final int abc_dialog_fixed_width_major = 0x7f090008;
    public static final int abc_dialog_fixed_width_minor = 0x7f090009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f09004a;
    public static final int abc_dialog_min_width_major = 0x7f09000a;
    public static final int abc_dialog_min_width_minor = 0x7f09000b;
    public static final int abc_dialog_padding_material = 0x7f09004b;
    public static final int abc_dialog_padding_top_material = 0x7f09004c;
    /**
     * A dimension entry may hold a plain fraction rather than a length, and the name here says
     * alpha. Read it the way its stored format allows, not as a pixel size by default.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f09004d;
    public static final int abc_disabled_alpha_material_light = 0x7f09004e;
    public static final int abc_dropdownitem_icon_width = 0x7f09004f;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090050;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090051;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090052;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090053;
    public static final int abc_edit_text_inset_top_material = 0x7f090054;
    public static final int abc_floating_window_z = 0x7f090055;
    public static final int abc_list_item_padding_horizontal_material = 0x7f090056;
    public static final int abc_panel_menu_list_width = 0x7f090057;
    public static final int abc_progress_bar_height_material = 0x7f090058;
    public static final int abc_search_view_preferred_height = 0x7f090059;
    public static final int abc_search_view_preferred_width = 0x7f09005a;
    public static final int abc_seekbar_track_background_height_material = 0x7f09005b;
    public static final int abc_seekbar_track_progress_height_material = 0x7f09005c;
    public static final int abc_select_dialog_padding_start_material = 0x7f09005d;
    public static final int abc_switch_padding = 0x7f090031;
    public static final int abc_text_size_body_1_material = 0x7f09005e;
    public static final int abc_text_size_body_2_material = 0x7f09005f;
    public static final int abc_text_size_button_material = 0x7f090060;
    public static final int abc_text_size_caption_material = 0x7f090061;
    public static final int abc_text_size_display_1_material = 0x7f090062;
    public static final int abc_text_size_display_2_material = 0x7f090063;
    public static final int abc_text_size_display_3_material = 0x7f090064;
    public static final int abc_text_size_display_4_material = 0x7f090065;
    public static final int abc_text_size_headline_material = 0x7f090066;
    public static final int abc_text_size_large_material = 0x7f090067;
    public static final int abc_text_size_medium_material = 0x7f090068;
    public static final int abc_text_size_menu_header_material = 0x7f090069;
    public static final int abc_text_size_menu_material = 0x7f09006a;
    public static final int abc_text_size_small_material = 0x7f09006b;
    public static final int abc_text_size_subhead_material = 0x7f09006c;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
    public static final int abc_text_size_title_material = 0x7f09006d;
    public static final int abc_text_size_title_material_toolbar = 0x7f090004;
    public static final int activity_horizontal_margin = 0x7f09000c;
    public static final int activity_vertical_margin = 0x7f09000d;
    public static final int ad_native_banner_height = 0x7f090034;
    public static final int ad_native_banner_icon_size = 0x7f090035;
    public static final int ad_native_banner_padding = 0x7f090036;
    public static final int android_60x_speaker_mar_left = 0x7f09006e;
    public static final int android_60x_speaker_width = 0x7f09006f;
    public static final int asus_speak_mar_left = 0x7f090070;
    public static final int asus_speak_size = 0x7f090071;
    public static final int cardview_compat_inset_shadow = 0x7f090072;
    public static final int cardview_default_elevation = 0x7f090073;
    public static final int cardview_default_radius = 0x7f090074;
    public static final int design_appbar_elevation = 0x7f090075;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f090076;
    public static final int design_bottom_navigation_active_text_size = 0x7f090077;
    public static final int design_bottom_navigation_height = 0x7f090078;
    public static final int design_bottom_navigation_item_max_width = 0x7f090079;
    public static final int design_bottom_navigation_margin = 0x7f09007a;
    public static final int design_bottom_navigation_text_size = 0x7f09007b;
    public static final int design_bottom_sheet_modal_elevation = 0x7f09007c;
    public static final int design_bottom_sheet_peek_height_min = 0x7f09007d;
    public static final int design_fab_border_width = 0x7f09007e;
    public static final int design_fab_elevation = 0x7f09007f;
    public static final int design_fab_image_size = 0x7f090080;
    public static final int design_fab_size_mini = 0x7f090081;
    public static final int design_fab_size_normal = 0x7f090082;
    public static final int design_fab_translation_z_pressed = 0x7f090083;
    public static final int design_navigation_elevation = 0x7f090084;
    public static final int design_navigation_icon_padding = 0x7f090085;
    public static final int design_navigation_icon_size = 0x7f090086;
    public static final int design_navigation_max_width = 0x7f090029;
    public static final int design_navigation_padding_bottom = 0x7f090087;
    public static final int design_navigation_separator_vertical_padding = 0x7f090088;
    public static final int design_snackbar_action_inline_max_width = 0x7f09002a;
    public static final int design_snackbar_background_corner_radius = 0x7f09002b;
    public static final int design_snackbar_elevation = 0x7f090089;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f09002c;
    public static final int design_snackbar_max_width = 0x7f09002d;
    public static final int design_snackbar_min_width = 0x7f09002e;
    public static final int design_snackbar_padding_horizontal = 0x7f09008a;
    public static final int design_snackbar_padding_vertical = 0x7f09008b;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f09002f;
    public static final int design_snackbar_text_size = 0x7f09008c;
    public static final int design_tab_max_width = 0x7f09008d;
    public static final int design_tab_scrollable_min_width = 0x7f090030;
    public static final int design_tab_text_size = 0x7f09008e;
    public static final int design_tab_text_size_2line = 0x7f09008f;
    public static final int disabled_alpha_material_dark = 0x7f090090;
    public static final int disabled_alpha_material_light = 0x7f090091;
    /**
     * The ID identifies only the entry. Its actual height comes from whichever
     * configuration-specific value the resource table picks at run time.
     */
    public static final int divider_height = 0x7f090092;
    public static final int funny_ad_bottom_margin = 0x7f090032;
    public static final int funny_ad_left_margin = 0x7f090033;
    public static final int gs3_anim_mar_top = 0x7f09000e;
    public static final int gs3_anim_width_height = 0x7f09000f;
    public static final int gs3_big_circle_width_height = 0x7f090010;
    public static final int gs3_btn_2_height = 0x7f090011;
    public static final int gs3_btn_height = 0x7f090012;
    public static final int gs3_btn_text_size = 0x7f090013;
    public static final int gs3_btn_width_height = 0x7f090014;
    public static final int gs3_little_circle_width_height = 0x7f090015;
    public static final int gs3_name_size = 0x7f090016;
    public static final int gs3_number_size = 0x7f090017;
    public static final int gs3_time_mar_top = 0x7f090018;
    public static final int gs3_time_size = 0x7f090019;
    public static final int highlight_alpha_material_colored = 0x7f090093;
    public static final int highlight_alpha_material_dark = 0x7f090094;
    public static final int highlight_alpha_material_light = 0x7f090095;
    public static final int htc_name_text_size = 0x7f09001a;
    public static final int htc_number_text_size = 0x7f09001b;
    public static final int htc_pic = 0x7f09001c;
    public static final int htc_pic_backg = 0x7f09001d;
    public static final int htc_pic_mar_top = 0x7f09001e;
    public static final int htc_sim_text_size = 0x7f09001f;
    public static final int htc_time_text_size = 0x7f090020;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090096;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090097;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f090098;
    public static final int list_min_height = 0x7f090099;
    /**
     * The "16dp" in the name is not tied to the stored value. Changing the value in the resource
     * table leaves this name and ID unchanged.
     */
    public static final int mar_16dp = 0x7f09009a;
    public static final int mar_4dp = 0x7f09009b;
    public static final int mar_8dp = 0x7f09009c;
    public static final int native_ad_detail_text_size = 0x7f090021;
    public static final int native_ad_height = 0x7f090022;
    public static final int native_ad_sign_margin = 0x7f09009d;
    public static final int native_ad_title_text_size = 0x7f090023;
    public static final int note5_btn_width = 0x7f09009e;
    public static final int notification_large_icon_height = 0x7f09009f;
    public static final int notification_large_icon_width = 0x7f0900a0;
    public static final int notification_subtext_size = 0x7f0900a1;
    public static final int s5_mar_border = 0x7f0900a2;
    public static final int s6_btn_width = 0x7f0900a3;
    public static final int samsung_mar_border = 0x7f0900a4;
    public static final int samsung_sg3_mar_border = 0x7f0900a5;
    public static final int select_call_circle_mar = 0x7f0900a6;
    /**
     * There are 167 fields here and the highest index is 0xa6 (166), so indices 0 through 166 are
     * all taken. A new dimension would take 0xa7.
     */
    public static final int sony_head_width = 0x7f090024;
}
