/*
 * Sends ACTION_APPWIDGET_UPDATE to FakeCallWidget with the ids of all its placed instances, which
 * makes the provider run onUpdate. Any exception is printed and swallowed, so a failed widget
 * refresh never reaches callers.
 */
package com.mellelia.ahlandcall.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Asks the home-screen widgets (FakeCallWidget) to redraw, e.g. after the widget caller in
 * AppConfig changed or a call screen closed.
 */
public class WidgetUpdater {

    public static void updateWidgets(Context context) {
        try {
            ComponentName provider = new ComponentName(context, FakeCallWidget.class);
            int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider);
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Setting the component makes the broadcast explicit, so only this app's provider
            // receives it.
            intent.setComponent(provider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
