/*
 * Sends Google Analytics screen views, exceptions and events, each only while AppConfig's GA
 * switch is on. A single Tracker is created lazily under the class lock and kept for the life of
 * the process. Every send catches both Exception and Error and only prints them, so a missing
 * tracker or a library failure never reaches the caller.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.os.Build;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Analytics {

    /**
     * Null until the first call made while GA is enabled; stays null if creation fails.
     */
    private static Tracker tracker;

    public static String getTrackingId() {
        // Also handed to NewRateManager by RateUsManager.
        return "UA-00000000-0";
    }

    /**
     * Synchronized so concurrent first calls build only one tracker. It may return null; the
     * caller's send then throws a NullPointerException that the caller's own catch absorbs.
     */
    private synchronized static Tracker getTracker(Context context) {
        try {
            if (tracker == null && isEnabled(context)) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
                tracker = analytics.newTracker(getTrackingId());
                tracker.enableAdvertisingIdCollection(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }catch (Error error){
            error.printStackTrace();
        }
        return tracker;
    }

    public static void sendScreenView(Context context, String screenName) {
        if (isEnabled(context)) {
            try {

                // The screen name is set on the tracker itself, so it also goes with later hits
                // until it is changed.
                getTracker(context).setScreenName(screenName);
                getTracker(context).send(new HitBuilders.AppViewBuilder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            catch (Error error){
                error.printStackTrace();
            }
        }
    }

    public static void sendException(Context context, String tag, Throwable e, boolean isFatal) {
        if (isEnabled(context)) {
            try {
                // Two hits are sent per exception: one described by the tag alone, and one by the
                // tag joined with "_" to the device data and stack trace.
                getTracker(context).send(new HitBuilders.ExceptionBuilder().setDescription(tag).setFatal(isFatal).build());
                getTracker(context).send(new HitBuilders.ExceptionBuilder().setDescription(tag + "_" + describeThrowable(e)).setFatal(isFatal).build());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            catch (Error error){
                error.printStackTrace();
            }
        }
    }

    // Device info followed by the stack trace; a failure keeps whatever was collected so far.
    private static String describeThrowable(Throwable e) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        StringBuilder crashReport = new StringBuilder();
        try {
            try {
                crashReport.append("model:");
                crashReport.append(Build.MANUFACTURER).append(",").append(Build.MODEL + "");
                crashReport.append("  ");
                crashReport.append("OS:").append(Build.VERSION.RELEASE + "");
                crashReport.append("\n\n");
                stringWriter = new StringWriter();
                printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                String result = stringWriter.getBuffer().toString();
                // Only the trace part gets \r\n line breaks; the device header keeps its \n.
                result = result.replaceAll("\n", "\r\n");
                crashReport.append(result);

            } finally {
                if (stringWriter != null) {
                    stringWriter.close();
                }
                if (printWriter != null) {
                    printWriter.close();
                }
            }
        }catch (Exception e2){
            e2.printStackTrace();
        }catch (Error error){
            error.printStackTrace();
        }
        return crashReport.toString();
    }

    /**
     * The screenName argument is never sent.
     */
    public static void sendEvent(Context context, String screenName, String category, String action, String label) {
        if (isEnabled(context)) {
            try {
                getTracker(context).send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            catch (Error error){
                error.printStackTrace();
            }
        }
    }

    /**
     * Sends the same hit as the five-argument overload, which ignores its screen name.
     */
    public static void sendEvent(Context context, String category, String action, String label) {
        if (isEnabled(context)) {
            try {
                getTracker(context).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            catch (Error error){
                error.printStackTrace();
            }
        }
    }

    /**
     * Read fresh on every call, so switching GA off stops sends at once, though an existing
     * tracker is kept.
     */
    private static boolean isEnabled(Context context) {
        return AppConfig.getInstance(context).isEnableGa();
    }

}
