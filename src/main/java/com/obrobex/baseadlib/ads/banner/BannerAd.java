/*
 * Banner loader that starts loading as soon as it is constructed, through AdViewLoader. resume and
 * pause forward to whichever adapter is current, and do nothing when there is none, such as after
 * destroy.
 */
package com.obrobex.baseadlib.ads.banner;

import android.app.Activity;

import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.loader.AdViewLoader;

/**
 * The banner of a screen: loads like a card and follows the screen's resume, pause and destroy.
 */
public class BannerAd extends AdViewLoader {

    public BannerAd(Activity activity, ADRequestList requests) {
        super(activity, requests);
    }

    public synchronized void resume() {
        if (current != null) {
            current.resume();
        }
    }

    public synchronized void pause() {
        if (current != null) {
            current.pause();
        }
    }
}
