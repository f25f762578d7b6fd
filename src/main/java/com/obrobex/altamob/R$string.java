package com.obrobex.altamob;

/**
 * ad_altamob_app_key must not be empty, or AltamobNativeBanner.load throws.
 */
public final class R$string {
	public static final int ad_altamob_app_key = 2131165445;
	public static final int app_name = 2131165236;
	public static final int install = 2131165297;

	public R$string() {
	}
}
