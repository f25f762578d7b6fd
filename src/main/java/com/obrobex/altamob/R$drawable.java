package com.obrobex.altamob;

/**
 * Drawable resource ids for the ad views, such as backgrounds, the action button and ad marks.
 */
public final class R$drawable {
	public static final int ad_action_button = 2130837593;
	public static final int ad_choices_icon = 2130837594;
	public static final int ad_mark = 2130837595;
	public static final int ad_native_card_background = 2130837596;
	public static final int ad_native_card_btn_background = 2130837597;
	public static final int bg_rounded_white = 2130837686;

	public R$drawable() {
	}
}
