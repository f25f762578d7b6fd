/*
 * Button handler in the guide dialog: it gets the permission-screen intent from XiaomiGuide and
 * starts it, then dismisses the dialog and logs an analytics event.
 */
package com.mellelia.ahlandcall.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class GuideClickListener implements View.OnClickListener {
    GuideClickListener(XiaomiGuide guide, Context context, AlertDialog dialog) {
        this.guide = guide;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Any failure while building or starting the intent is printed and swallowed, so the
        // dialog still closes and the event is still sent.
        try {
            Intent intent = this.guide.getPermissionIntent(this.context);
            this.context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialog.dismiss();
        Analytics.sendEvent(this.context, "xiaomi guide", "go to set", "");


    }

    private final XiaomiGuide guide;
    private final AlertDialog dialog;
    private final Context context;
}
