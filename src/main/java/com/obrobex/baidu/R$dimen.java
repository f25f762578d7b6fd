package com.obrobex.baidu;

/**
 * Dimension resource ids for the native banner layout. They are compile-time constants.
 */
public final class R$dimen {
public static final int ad_native_banner_height=2131296308;
public static final int ad_native_banner_icon_size=2131296309;
public static final int ad_native_banner_padding=2131296310;
}
