package com.obrobex.altamob;

public final class R$styleable {
	/**
	 * Attribute ids in index order. Each GoogleProgressBar_* constant indexes this array, e.g.
	 * colors = 1 picks 2130772242.
	 */
	public static final int[] GoogleProgressBar = new int[] { 2130772241, 2130772242 };
	public static final int GoogleProgressBar_colors = 1;
	public static final int GoogleProgressBar_type = 0;

	public R$styleable() {
	}
}
