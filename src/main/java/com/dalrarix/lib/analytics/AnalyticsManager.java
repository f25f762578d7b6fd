/*
 * Sends Google Analytics events and exception reports through one process-wide instance.
 * setTrackingId must be called before any send. On first use, getTracker builds a Tracker from the
 * application context and then keeps reusing it, so a later id change does not replace a tracker
 * that already exists. Each send is gated on the SDK level, and any failure is printed rather than
 * passed to the caller.
 */
package com.dalrarix.lib.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ExceptionBuilder;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsManager {
    
    private static AnalyticsManager instance = null;
    private Tracker tracker;
    private String trackingId;
    
    private AnalyticsManager() {
        
    }
    
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }
    
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }
    
    private Tracker getTracker(Context context) {
        // With no tracking id, null is returned and no tracker is built. An id set later still
        // takes effect, because nothing has been cached yet.
        if (TextUtils.isEmpty(trackingId))
            return null;
            
        if (tracker == null) {
            // The application context keeps the long-lived tracker from holding on to a caller's
            // Activity.
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
            tracker = analytics.newTracker(trackingId);
        }
        return tracker;
    }
    
    private boolean isSupported() {
    	return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }
    
    public void sendEvent(Context context, String category, String action, String label, Long value) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        if (manager != null && manager.isSupported()) {
            try {
                EventBuilder eventBuilder = new EventBuilder();
                eventBuilder.setCategory(category);
                eventBuilder.setAction(action);
                eventBuilder.setLabel(label);
                // If no tracking id is set, getTracker returns null and this call throws. The
                // catch below absorbs that, so the event is dropped and only a stack trace is
                // printed.
                manager.getTracker(context).send(eventBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error err) {
                err.printStackTrace();
            }
        }
    }
    
    public void trackEvent(Context context, String category, String action, String label, Long value) {
    	// Delegates unchanged to sendEvent.
    	sendEvent(context, category, action, label, value);
    }
    
    public void sendException(Context context, String msg, Throwable throwable, boolean fatal) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        if (manager != null && manager.isSupported()) {
            try {
                ExceptionBuilder exceptionBuilder = new ExceptionBuilder();
                // The caller text and the throwable's message are joined with a colon. For
                // example, "Load" and "timeout" give "Load:timeout", and a null message gives
                // "Load:null".
                exceptionBuilder.setDescription(msg + ":" + throwable.getMessage());
                exceptionBuilder.setFatal(fatal);
                manager.getTracker(context).send(exceptionBuilder.build());
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Error err) {
                err.printStackTrace();
            }
        }
    }
}
