/*
 * Publishes the fully qualified class names of the three VK adapters as strings taken from the
 * classes themselves.
 */
package com.obrobex.vk;

public class AdapterClassNames {
    public static final String nativeCardClassName = VkAdapter.class.getName();
    public static final String interstitialAdClassName = VkInterstitialAdapter.class.getName();
    public static final String nativeBannerClassName = VkNativeBannerAdapter.class.getName();
}
