package com.obrobex.baidu;

public final class R$string {
public static final int install=2131165297;
/**
 * These are set in the static block below rather than inline. Each must be assigned exactly once.
 */
public static final int ad_baidu_app_license;
public static final int ad_baidu_authorities;

	static {
		ad_baidu_app_license = 2131165446;
		ad_baidu_authorities = 2131165447;
	}
}
