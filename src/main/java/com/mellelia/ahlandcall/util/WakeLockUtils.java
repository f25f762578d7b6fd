/*
 * Wakes the device for the app and lifts the lock screen, and can undo both. The object is a
 * lazily created singleton. startDevice keeps the wake lock and keyguard lock in fields so that
 * release can drop them later. startDeviceBySetting sets window flags on an activity instead and
 * is not undone by release. Failures are printed and reported through Analytics, never thrown to
 * the caller.
 */
package com.mellelia.ahlandcall.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

public class WakeLockUtils {
    /**
     * Created on the first getInstance call and then reused, so the lock fields carry over between
     * callers.
     */
    public static WakeLockUtils instance;
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager.KeyguardLock keyguardLock;

    private WakeLockUtils(){

    }

    public static WakeLockUtils getInstance(){
        if(instance==null){
            instance=new WakeLockUtils();
        }
        return instance;
    }

    public void startDevice(Context context) {
        try {
            // On API level N the method does nothing at all.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                // turn on screen
                if(wakeLock==null) {
                    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    // Turns the screen on when acquired and keeps it lit briefly after release.
                    wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "wakelock");
                    // The lock is not reference counted, so one release() frees it however many
                    // times it was acquired.
                    wakeLock.setReferenceCounted(false);
                    wakeLock.acquire();
                }

                if(keyguardLock==null) {
                    KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // Uses the KeyguardManager.KeyguardLock API; disabling lasts until
                    // reenableKeyguard in release().
                    keyguardLock = km.newKeyguardLock("");
                    keyguardLock.disableKeyguard();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendException(context,"WakeLockUtils/startDevice",e,false);
        }
    }

    public void startDeviceBySetting(Activity activity) {
        try {
            // These flags last as long as the activity window does; release() does not clear them.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } catch (Exception e) {
            Analytics.sendException(activity,"WakeLockUtils/startDeviceBySetting",e,false);
            e.printStackTrace();
        }catch (Error e) {
            Analytics.sendException(activity,"WakeLockUtils/startDeviceBySetting",e,false);
            e.printStackTrace();
        }
    }

    public void release(Context context) {
        try {
            // isHeld is checked first because releasing a wake lock that is not held throws.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            // The fields are cleared even when nothing was held, so the next startDevice creates
            // fresh locks.
            wakeLock = null;

            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
            }
            keyguardLock=null;
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendException(context,"WakeLockUtils/release",e,false);
        }
    }
}
