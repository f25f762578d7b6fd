package com.obrobex.baidu;

/**
 * Drawable resource ids used by the native ad layouts and buttons.
 */
public final class R$drawable {
public static final int ad_action_button=2130837593;
public static final int ad_choices_icon=2130837594;
public static final int ad_mark=2130837595;

public static final int ad_native_card_background=2130837596;
public static final int ad_native_card_btn_background=2130837597;
}
