package com.obrobex.altamob;

public final class R {
	public R() {
	}
}
