package com.obrobex.altamob;

/**
 * Dimension resource ids for the native banner's height, icon size and padding.
 */
public final class R$dimen {
	public static final int ad_native_banner_height = 2131296308;
	public static final int ad_native_banner_icon_size = 2131296309;
	public static final int ad_native_banner_padding = 2131296310;

	public R$dimen() {
	}
}
