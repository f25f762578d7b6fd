package com.obrobex.altamob;

/**
 * Style resource id; the value is a lookup key only.
 */
public final class R$style {
	public static final int custom_pd = 2131362166;

	public R$style() {
	}
}
