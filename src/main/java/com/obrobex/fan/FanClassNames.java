/*
 * Fully qualified class names that loaders pass to their by-name adapter creation for the banner,
 * native banner, native card and interstitial slots of this network.
 */
package com.obrobex.fan;

/**
 * Class names of the Facebook Audience Network adapters. Those adapters are not part of this
 * tree, so a loader that reaches one of these entries fails over to the next source.
 */
public class FanClassNames {
    public static final String bannerClassName = "com.obrobex.fan.FanBannerAd";
    public static final String nativeBannerClassName = "com.obrobex.fan.FanNativeBannerAd";
    public static final String nativeCardClassName = "com.obrobex.fan.FanNativeCardAd";
    public static final String interstitialClassName = "com.obrobex.fan.FanInterstitialAd";
}
