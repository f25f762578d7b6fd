package com.obrobex.fan;

/**
 * Class names of the Facebook Audience Network adapters: a banner, b_3 native banner, c native
 * card, d interstitial. Those adapters are not part of this tree, so a loader that reaches one of
 * these entries fails over to the next source.
 */
public class a {
    public static final String a = "com.obrobex.fan.FanBannerAd";
    public static final String b_3 = "com.obrobex.fan.FanNativeBannerAd";
    public static final String c = "com.obrobex.fan.FanNativeCardAd";
    public static final String d = "com.obrobex.fan.FanInterstitialAd";
}
