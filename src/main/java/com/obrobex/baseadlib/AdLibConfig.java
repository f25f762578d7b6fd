/*
 * Plain holder for the app's settings for AdLibrary.init. Every field is public and read directly.
 */
package com.obrobex.baseadlib;

/**
 * Settings the app hands to AdLibrary.init: where the ad-source order is fetched from, where ad
 * images may be kept, and whether the library logs.
 */
public class AdLibConfig {
    /**
     * init skips the order fetch when this is null or empty.
     */
    public String serverUrl;
    public String imagesDirectory;
    public boolean debug;
    public boolean storagePermissionGranted;
}
