package com.obrobex.altamob;

/**
 * Colour resource ids. Only the ids live here; the actual colours are defined in the resources.
 */
public final class R$color {
	public static final int ad_native_banner_des_color = 2131558406;
	public static final int ad_native_banner_title_color = 2131558407;
	public static final int ad_native_card_button_bg_color = 2131558408;
	public static final int ad_native_card_button_text_color = 2131558409;
	public static final int ad_native_card_des_color = 2131558410;
	public static final int ad_native_card_title_color = 2131558411;
	public static final int blue = 2131558420;
	public static final int green = 2131558470;
	public static final int red = 2131558530;
	public static final int yellow = 2131558546;

	public R$color() {
	}
}
