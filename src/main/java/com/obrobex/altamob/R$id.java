package com.obrobex.altamob;

/**
 * View ids used with findViewById. AltamobNativeBanner needs the title, describe, action and icon
 * ids in the banner layout, and ad_native_banner_root_linearLayout in the root layout.
 */
public final class R$id {
	public static final int ad_action_textview = 2131623940;
	public static final int ad_choices_linearLayout = 2131623941;
	public static final int ad_cover_imageview = 2131623942;
	public static final int ad_describe_textview = 2131623943;
	public static final int ad_icon_imageview = 2131623944;
	public static final int ad_native_banner_root_linearLayout = 2131623945;
	public static final int ad_title_textview = 2131623946;
	public static final int chrome_floating_circles = 2131623998;
	public static final int folding_circles = 2131623999;
	public static final int google_music_dices = 2131624000;
	public static final int google_progress = 2131624467;
	public static final int native_layout = 2131624066;
	public static final int text_layout = 2131624067;
	public static final int nexus_rotation_cross = 2131624001;
	public static final int ad_icon = 2131624068;
	public static final int ad_native_layout = 2131624069;
	public static final int ad_des_layout = 2131624070;

	public R$id() {
	}
}
