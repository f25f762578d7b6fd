package com.obrobex.altamob;

/**
 * Resource ids for arrays. The values are fixed integer lookup keys.
 */
public final class R$array {
	public static final int google_colors = 2131230721;

	public R$array() {
	}
}
