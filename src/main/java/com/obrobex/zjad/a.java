package com.obrobex.zjad;

/**
 * Class names of the house ("s") ad adapters: a native banner, b native card. Those adapters are
 * not part of this tree, so a loader that reaches one of these entries fails over to the next
 * source.
 */
public class a {
    public static final String a = "com.obrobex.zjad.ZjadNativeBannerAd";
    public static final String b = "com.obrobex.zjad.ZjadNativeCardAd";
}
