/*
 * Builds the widget's RemoteViews from the caller that AppConfig stores for the widget, and pushes
 * one identical layout to every widget instance. The update broadcast sent by WidgetUpdater
 * reaches onUpdate through AppWidgetProvider's dispatch.
 */
package com.mellelia.ahlandcall.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.menu.WidgetActivity;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;

/**
 * The home-screen widget: shows the fast-call caller stored in AppConfig, and a tap runs
 * WidgetActivity, which makes that caller ring.
 */
public class FakeCallWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        Call call = new Call();
        // A fresh Call is filled from the stored widget-user string each time, so the widget shows
        // whatever that string holds at update time.
        call.fromJson(AppConfig.getInstance(context).getWidgetUser());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_fake_call);
        views.setTextViewText(R.id.widget_name, call.getName());
        views.setTextViewText(R.id.widget_number, call.getNumber());
        // Request code 0 and no flags are used, so every instance shares one PendingIntent, and
        // its Intent carries no extras.
        PendingIntent tap = PendingIntent.getActivity(context, 0, new Intent(context, WidgetActivity.class), 0);
        views.setOnClickPendingIntent(R.id.widget_root, tap);
        // Passing the whole id array updates every instance in one call.
        manager.updateAppWidget(appWidgetIds, views);
    }
}
