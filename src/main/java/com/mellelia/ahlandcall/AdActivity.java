/*
 * Keeps a static handle to the latest instance of this activity, prepares storage and the call
 * page chosen for the device, then opens FakeCallActivity and finishes. resolveActivity lets ad
 * loaders target that instance. When no instance exists yet, it launches this activity with a
 * "restart" extra, and that launch only registers itself and finishes.
 */
package com.mellelia.ahlandcall;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mellelia.ahlandcall.incall.CallAlarm;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.DeviceFlags;
import com.orhanobut.logger.Logger;

public class AdActivity extends Activity {

    /**
     * Set in each onCreate, including restart launches, and not cleared when the activity
     * finishes, so after the first creation resolveActivity returns it.
     */
    private static AdActivity instance;

    /**
     * The component is built from the application context but started from the given context, and
     * the boolean "restart" extra is what makes onCreate finish at once.
     */
    private static void restartActivity(Context context) {
        Intent intent = new Intent();
        intent.putExtra("restart", true);
        intent.setComponent(new ComponentName(context.getApplicationContext(), AdActivity.class));
        context.startActivity(intent);
        Logger.d("restart activity");
    }

    /**
     * The application context, which outlives the in-call screen that plays the ring through it.
     */
    public static Context getAppContext(Context context) {
        return context.getApplicationContext();
    }

    // Returns the live AdActivity; if there is none yet, restarts it and hands back the given activity.
    public static Activity resolveActivity(Activity activity) {
        // On a first call, before any AdActivity exists, this starts one and returns the caller,
        // so that load uses the caller; later calls get the stored instance.
        if (instance == null) {
            restartActivity(activity);
        } else {
            activity = instance;
        }
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Errors as well as Exceptions are caught here, so a failure in the task constructor
            // does not stop the rest of onCreate.
            new AdActivityTask(this);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

        instance = this;

        // Reset on every creation, so the in-call screen is treated as not showing.
        CallAlarm.inCallShowing = false;

        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("restart", false)) {
            finish();
        } else {
            AppUtils.createStorageDirs(this);
            // A call page of 0 means none is chosen yet. The device checks run first, and a page
            // is picked from the screen width only if they still leave it at 0.
            if (AppUtils.getCallPage(this) == 0) {
                DeviceFlags.runDeviceChecks(this, AppUtils.getScreenWidth(this));
                if (AppUtils.getCallPage(this) == 0) {
                    AppUtils.selectCallPageForDevice(this, AppUtils.getScreenWidth(this));
                }
            } else {
                DeviceFlags.runDeviceChecks(this, AppUtils.getScreenWidth(this));
            }
            startActivity(new Intent(this, FakeCallActivity.class));
            finish();
        }
    }

}
