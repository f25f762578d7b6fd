package com.mellelia.ahlandcall;

/**
 * Each field is a color resource ID in the app's own package. The int packs three parts: top byte
 * 0x7f for the app package, next byte 0x0d for this type, and the low 16 bits for the entry index.
 * For example, 0x7f0d0093 splits into 0x7f, 0x0d and entry 0x0093, which is 147. A value must
 * match the resource table packaged with the app. A changed number resolves to a different color
 * or throws Resources.NotFoundException. These are static final int constants, so Java copies
 * their values into every class that reads them. Callers keep the old number until they are
 * recompiled.
 */
public final class R$color {
    /**
     * Fields run in name order, not ID order, so the numbers jump. This one is entry 147, while
     * the field four lines down is entry 0. Field order means nothing; only the value is looked
     * up.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0093;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0094;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0d0095;
    public static final int abc_color_highlight_material = 0x7f0d0096;
    /**
     * Entry index 0 still gives a nonzero ID, 0x7f0d0000. A caller that treats ID 0 as "no
     * resource" never mistakes this field for that.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d0097;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d0098;
    public static final int abc_primary_text_material_dark = 0x7f0d0099;
    public static final int abc_primary_text_material_light = 0x7f0d009a;
    /**
     * This ID and the three that follow it share a name prefix but sit far apart: 0x9b here, then
     * 0x01 to 0x03. Code must not derive one from another by adding offsets.
     */
    public static final int abc_search_url_text = 0x7f0d009b;
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    public static final int abc_secondary_text_material_dark = 0x7f0d009c;
    public static final int abc_secondary_text_material_light = 0x7f0d009d;
    public static final int abc_tint_btn_checkable = 0x7f0d009e;
    public static final int abc_tint_default = 0x7f0d009f;
    public static final int abc_tint_edittext = 0x7f0d00a0;
    public static final int abc_tint_seek_thumb = 0x7f0d00a1;
    public static final int abc_tint_spinner = 0x7f0d00a2;
    public static final int abc_tint_switch_thumb = 0x7f0d00a3;
    public static final int abc_tint_switch_track = 0x7f0d00a4;
    public static final int accent_material_dark = 0x7f0d0004;
    public static final int accent_material_light = 0x7f0d0005;
    public static final int ad_native_banner_des_color = 0x7f0d0006;
    public static final int ad_native_banner_title_color = 0x7f0d0007;
    public static final int ad_native_card_button_bg_color = 0x7f0d0008;
    public static final int ad_native_card_button_text_color = 0x7f0d0009;
    public static final int ad_native_card_des_color = 0x7f0d000a;
    public static final int ad_native_card_title_color = 0x7f0d000b;
    public static final int android_7_backg_color_on = 0x7f0d000c;
    public static final int android_7_btn_color = 0x7f0d000d;
    public static final int app_wall_backgroud_color = 0x7f0d000e;
    public static final int backg_color = 0x7f0d000f;
    public static final int background_floating_material_dark = 0x7f0d0010;
    public static final int background_floating_material_light = 0x7f0d0011;
    public static final int background_material_dark = 0x7f0d0012;
    public static final int background_material_light = 0x7f0d0013;
    public static final int blue = 0x7f0d0014;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d0015;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0016;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0017;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0018;
    public static final int bright_foreground_material_dark = 0x7f0d0019;
    public static final int bright_foreground_material_light = 0x7f0d001a;
    public static final int button_black = 0x7f0d001b;
    public static final int button_material_dark = 0x7f0d001c;
    public static final int button_material_light = 0x7f0d001d;
    public static final int button_white = 0x7f0d001e;
    public static final int cardview_dark_background = 0x7f0d001f;
    public static final int cardview_light_background = 0x7f0d0020;
    public static final int cardview_shadow_end_color = 0x7f0d0021;
    public static final int cardview_shadow_start_color = 0x7f0d0022;
    public static final int color_acitonbar_backg = 0x7f0d0023;
    public static final int color_actionbar_backg_on = 0x7f0d0024;
    public static final int color_tab_select_text = 0x7f0d0025;
    public static final int color_tab_text = 0x7f0d0026;
    /**
     * Only the full value identifies a resource. The _dark field and its _default, _disabled,
     * _focused and _pressed variants are separate entries with unrelated indices (0xa5, then 0x27
     * to 0x2a).
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0d00a5;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0d0027;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0d0028;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0d0029;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0d002a;
    public static final int common_google_signin_btn_text_light = 0x7f0d00a6;
    public static final int common_google_signin_btn_text_light_default = 0x7f0d002b;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0d002c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0d002d;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0d002e;
    public static final int description_black = 0x7f0d002f;
    public static final int description_white = 0x7f0d0030;
    public static final int design_error = 0x7f0d00a7;
    public static final int design_fab_shadow_end_color = 0x7f0d0031;
    public static final int design_fab_shadow_mid_color = 0x7f0d0032;
    public static final int design_fab_shadow_start_color = 0x7f0d0033;
    public static final int design_fab_stroke_end_inner_color = 0x7f0d0034;
    public static final int design_fab_stroke_end_outer_color = 0x7f0d0035;
    public static final int design_fab_stroke_top_inner_color = 0x7f0d0036;
    public static final int design_fab_stroke_top_outer_color = 0x7f0d0037;
    public static final int design_snackbar_background_color = 0x7f0d0038;
    public static final int design_textinput_error_color_dark = 0x7f0d0039;
    public static final int design_textinput_error_color_light = 0x7f0d003a;
    public static final int design_tint_password_toggle = 0x7f0d00a8;
    public static final int devide_black = 0x7f0d003b;
    public static final int devide_white = 0x7f0d003c;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d003d;
    public static final int dim_foreground_disabled_material_light = 0x7f0d003e;
    public static final int dim_foreground_material_dark = 0x7f0d003f;
    public static final int dim_foreground_material_light = 0x7f0d0040;
    public static final int download_black = 0x7f0d0041;
    public static final int download_white = 0x7f0d0042;
    public static final int foreground_material_dark = 0x7f0d0043;
    public static final int foreground_material_light = 0x7f0d0044;
    public static final int funny_particle_background = 0x7f0d0045;
    public static final int green = 0x7f0d0046;
    public static final int highlighted_text_material_dark = 0x7f0d0047;
    public static final int highlighted_text_material_light = 0x7f0d0048;
    public static final int hint_foreground_material_dark = 0x7f0d0049;
    public static final int hint_foreground_material_light = 0x7f0d004a;
    public static final int icon_tint_color = 0x7f0d004b;
    public static final int lib_btn_color = 0x7f0d004c;
    public static final int lib_md_text_gray = 0x7f0d004d;
    public static final int lib_no_color = 0x7f0d004e;
    public static final int lib_white = 0x7f0d004f;
    public static final int main_color = 0x7f0d0050;
    public static final int main_color_on = 0x7f0d0051;
    public static final int material_blue_grey_800 = 0x7f0d0052;
    public static final int material_blue_grey_900 = 0x7f0d0053;
    public static final int material_blue_grey_950 = 0x7f0d0054;
    public static final int material_deep_teal_200 = 0x7f0d0055;
    public static final int material_deep_teal_500 = 0x7f0d0056;
    public static final int material_grey_100 = 0x7f0d0057;
    public static final int material_grey_300 = 0x7f0d0058;
    public static final int material_grey_50 = 0x7f0d0059;
    public static final int material_grey_600 = 0x7f0d005a;
    public static final int material_grey_800 = 0x7f0d005b;
    public static final int material_grey_850 = 0x7f0d005c;
    public static final int material_grey_900 = 0x7f0d005d;
    public static final int md_text_gray = 0x7f0d005e;
    public static final int mobvista_bg_main = 0x7f0d005f;
    public static final int mobvista_bg_main_view = 0x7f0d0060;
    public static final int mobvista_black = 0x7f0d0061;
    public static final int mobvista_black_grid = 0x7f0d0062;
    public static final int mobvista_black_light = 0x7f0d0063;
    public static final int mobvista_gray = 0x7f0d0064;
    public static final int mobvista_green = 0x7f0d0065;
    public static final int mobvista_green_2 = 0x7f0d0066;
    public static final int mobvista_indicator_underline = 0x7f0d0067;
    public static final int mobvista_layer_text = 0x7f0d0068;
    public static final int mobvista_layer_text_view = 0x7f0d0069;
    public static final int mobvista_selected = 0x7f0d006a;
    public static final int mobvista_tab_text = 0x7f0d006b;
    public static final int mobvista_tab_text_normal = 0x7f0d006c;
    public static final int mobvista_transparent = 0x7f0d006d;
    public static final int mobvista_wall_card_large_text_color = 0x7f0d006e;
    public static final int mobvista_wall_card_small_text_color = 0x7f0d006f;
    public static final int mobvista_wall_item_background = 0x7f0d0070;
    public static final int mobvista_wall_layout_name_color = 0x7f0d0071;
    public static final int mobvista_wall_tab_line = 0x7f0d0072;
    public static final int mobvista_wall_tab_shape_divider_grey = 0x7f0d0073;
    public static final int mobvista_white = 0x7f0d0074;
    public static final int name_black = 0x7f0d0075;
    public static final int name_white = 0x7f0d0076;
    public static final int no_color = 0x7f0d0077;
    public static final int press_black = 0x7f0d0078;
    public static final int press_white = 0x7f0d0079;
    public static final int primary_dark_material_dark = 0x7f0d007a;
    public static final int primary_dark_material_light = 0x7f0d007b;
    public static final int primary_material_dark = 0x7f0d007c;
    public static final int primary_material_light = 0x7f0d007d;
    public static final int primary_text_default_material_dark = 0x7f0d007e;
    public static final int primary_text_default_material_light = 0x7f0d007f;
    public static final int primary_text_disabled_material_dark = 0x7f0d0080;
    public static final int primary_text_disabled_material_light = 0x7f0d0081;
    public static final int red = 0x7f0d0082;
    public static final int ripple_material_dark = 0x7f0d0083;
    public static final int ripple_material_light = 0x7f0d0084;
    public static final int secondary_text_default_material_dark = 0x7f0d0085;
    public static final int secondary_text_default_material_light = 0x7f0d0086;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0087;
    public static final int secondary_text_disabled_material_light = 0x7f0d0088;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d0089;
    public static final int switch_thumb_disabled_material_light = 0x7f0d008a;
    /**
     * 0x00aa (170) is the highest index in this class, and there are 171 fields. Indices run
     * densely from 0, so a new color takes the next index above 0xaa.
     */
    public static final int switch_thumb_material_dark = 0x7f0d00a9;
    public static final int switch_thumb_material_light = 0x7f0d00aa;
    public static final int switch_thumb_normal_material_dark = 0x7f0d008b;
    public static final int switch_thumb_normal_material_light = 0x7f0d008c;
    public static final int title_black = 0x7f0d008d;
    public static final int title_white = 0x7f0d008e;
    public static final int toolbar_btn_text_color = 0x7f0d008f;
    public static final int toolbar_title_color = 0x7f0d0090;
    public static final int transparent = 0x7f0d0091;
    public static final int yellow = 0x7f0d0092;
}
