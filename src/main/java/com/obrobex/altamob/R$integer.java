package com.obrobex.altamob;

/**
 * Integer resource id; the value is a lookup key, not the integer itself.
 */
public final class R$integer {
	public static final int default_type = 2131492870;

	public R$integer() {
	}
}
