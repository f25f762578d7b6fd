/*
 * Starts a test call without showing a screen. It shows a toast, then sends one broadcast with
 * AlarmScheduler's alarm action, ID and UUID of -1000, job false and isWidget true, and finishes.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AlarmScheduler;
import com.mellelia.ahlandcall.util.Analytics;

public class WidgetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Used only in the toast text; nothing here waits, and the broadcast goes out at once.
            long waitSecond = 3;
            Toast.makeText(this, getString(R.string.answer_in) + " " + waitSecond + getString(R.string.unit) + " " + getString(R.string.test_call), Toast.LENGTH_SHORT).show();
            Intent receiverIntent = new Intent();
            receiverIntent.setAction(AlarmScheduler.getAlarmAction());
            receiverIntent.putExtra("ID", -1000L);
            receiverIntent.putExtra("UUID", -1000L);
            receiverIntent.putExtra("job", false);
            receiverIntent.putExtra("isWidget", true);
            sendBroadcast(receiverIntent);
            finish();
        } catch (Exception e) {
            // The finally block finishes the activity even when building the toast or the
            // broadcast throws.
            Analytics.sendException(this, "WidgetActivity/onCreate", e, true);
            e.printStackTrace();
        } finally {
            finish();
        }
    }

}
