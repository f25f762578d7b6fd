package com.obrobex.baidu;

/**
 * Colour resource ids for the native banner and card layouts. They are compile-time constants.
 */
public final class R$color {
public static final int ad_native_banner_des_color=2131558406;
public static final int ad_native_banner_title_color=2131558407;
public static final int ad_native_card_button_bg_color=2131558408;
public static final int ad_native_card_button_text_color=2131558409;
public static final int ad_native_card_des_color=2131558410;
public static final int ad_native_card_title_color=2131558411;
}
