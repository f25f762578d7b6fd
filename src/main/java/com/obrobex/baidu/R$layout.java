package com.obrobex.baidu;

public final class R$layout {

	/**
	 * These are assigned in the static block, so they are not constant expressions. Each must be
	 * set exactly once.
	 */
	public static final int ad_native_banner;
	public static final int ad_native_banner_root;
	public static final int ad_native_card;

	static {
		ad_native_banner=2130903066;
		ad_native_banner_root=2130903067;
		ad_native_card=2130903068;
	}
}
