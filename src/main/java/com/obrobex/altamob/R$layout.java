package com.obrobex.altamob;

/**
 * Layout ids. ad_native_banner is the default banner layout, and the layout_id config param can
 * replace it.
 */
public final class R$layout {
	public static final int ad_native_banner = 2130903066;
	public static final int ad_native_banner_root = 2130903067;
	public static final int ad_native_card = 2130903068;
	public static final int view_loading = 2130903167;

	public R$layout() {
	}
}
