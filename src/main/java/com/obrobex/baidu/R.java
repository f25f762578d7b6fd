package com.obrobex.baidu;

public final class R {
}
