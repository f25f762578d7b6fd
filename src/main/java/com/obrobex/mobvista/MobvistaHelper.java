/*
 * Delegates a screen's resume to MobvistaUtils.preload.
 */
package com.obrobex.mobvista;

/**
 * Screen hooks for the app wall.
 */
public class MobvistaHelper {

    /** A resumed screen refreshes the wall's preload, as the other screens do in theirs. */
    public static void onResume() {
        MobvistaUtils.preload();
    }
}
