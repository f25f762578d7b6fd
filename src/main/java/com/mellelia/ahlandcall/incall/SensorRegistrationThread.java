/*
 * Runs off the UI thread. It first calls WakeLockUtils.getInstance().startDevice, then registers
 * the activity for proximity sensor events at normal delay. Last, it registers the activity's
 * phoneStateListener for call-state changes. The sensor manager, sensor and telephony manager are
 * looked up only when missing, so later runs reuse them.
 */
package com.mellelia.ahlandcall.incall;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.mellelia.ahlandcall.util.WakeLockUtils;

class SensorRegistrationThread extends Thread {

    final IncallBaseActivity activity;

    SensorRegistrationThread(IncallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        WakeLockUtils.getInstance().startDevice(activity);

        // Both the manager and the sensor are fetched again if either one is null.
        // getDefaultSensor returns null on devices without a proximity sensor.
        if (activity.sensorManager == null || activity.proximitySensor == null) {
            activity.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            activity.proximitySensor = activity.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        // The activity itself is the listener, so it must implement SensorEventListener.
        activity.sensorManager.registerListener(activity, activity.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        if (activity.telephonyManager == null)
            activity.telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        activity.telephonyManager.listen(activity.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
