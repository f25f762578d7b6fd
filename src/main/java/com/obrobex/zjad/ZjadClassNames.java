/*
 * Fully qualified class names that loaders pass to by-name adapter creation for the native banner
 * and native card slots.
 */
package com.obrobex.zjad;

/**
 * Class names of the house ("s") ad adapters. Those adapters are not part of this tree, so a
 * loader that reaches one of these entries fails over to the next source.
 */
public class ZjadClassNames {
    public static final String nativeBannerClassName = "com.obrobex.zjad.ZjadNativeBannerAd";
    public static final String nativeCardClassName = "com.obrobex.zjad.ZjadNativeCardAd";
}
