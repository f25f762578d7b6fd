package com.obrobex.altamob;

/**
 * Attribute ids. Both values also appear, in order, in R$styleable.GoogleProgressBar.
 */
public final class R$attr {
	public static final int colors = 2130772242;
	public static final int type = 2130772241;

	public R$attr() {
	}
}
