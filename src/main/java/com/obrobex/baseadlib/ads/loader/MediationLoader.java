/*
 * Runs one slot's fallback chain. index and current mark the one adapter whose events still count.
 * Each SourceListener remembers its own position, and heard and failed compare that position with
 * index, so late events from a replaced adapter are dropped. Reports reach the main thread through
 * onMain before any subclass hook runs. failed moves on with loadAt(position + 1) until the list
 * runs out, and onAllFailed then gets the last error. destroy sets a flag that stops both further
 * loads and further reports.
 */
package com.obrobex.baseadlib.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.BaseMediationAd;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * Walks an ADRequestList in order: creates each entry's adapter from its class name and lets it
 * load; a source that fails (or cannot be created) is destroyed and the next one is tried. Only
 * the adapter being tried is heard; reports reach the app on the main thread.
 */
public abstract class MediationLoader {
    /**
     * Bound to the main looper, so posted reports always run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final ADRequestList requests;
    protected BaseMediationAd current;
    /**
     * The position being tried. It is -1 before start, so no listener is heard until loadAt sets
     * it.
     */
    private int index = -1;
    private boolean destroyed;
    /**
     * The latest source's error, handed to onAllFailed. It is still null only when the list was
     * empty from the start.
     */
    private AdError lastError;

    protected MediationLoader(Activity activity, ADRequestList requests) {
        this.activity = activity;
        this.requests = requests;
    }

    /** Starts with the first entry. */
    protected final void start() {
        loadAt(0);
    }

    private void loadAt(int position) {
        // index moves and current is cleared before any check, so the previous adapter stops being
        // heard even if this call returns early.
        index = position;
        current = null;
        if (destroyed) {
            return;
        }
        // Example: with three entries, the third failure calls loadAt(3), which reports the third
        // source's error through onAllFailed.
        if (position >= requests.size()) {
            onAllFailed(lastError != null ? lastError : new AdError("no ad source left"));
            return;
        }
        AdRequest request = requests.get(position);
        try {
            // The class needs a public no-argument constructor and must extend BaseMediationAd.
            // Any throw here is caught, and the chain moves on as with a failed load.
            BaseMediationAd adapter = (BaseMediationAd) Class.forName(request.getClassName()).newInstance();
            current = adapter;
            AdLogger.getInstance().log(activity, "load " + request.getClassName() + " " + request.getCard());
            // Each adapter gets a listener tied to its own position, which is how stale callbacks
            // are recognised later.
            adapter.load(activity, request, new SourceListener(position));
        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity, t);
            failed(position, new AdError(request.getClassName() + ":" + t));
        }
    }

    private synchronized void failed(int position, AdError error) {
        // A repeated or late failure from an adapter that was already replaced has a position
        // different from index and is ignored, so one source cannot advance the chain twice.
        if (destroyed || position != index) {
            return;
        }
        lastError = error;
        if (current != null) {
            // A destroy that throws is logged, and the next source is still tried.
            try {
                current.destroy(activity);
            } catch (Throwable t) {
                AdLogger.getInstance().logThrowable(activity, t);
            }
        }
        // A run of sources that fail without waiting nests one loadAt call for each entry.
        loadAt(position + 1);
    }

    private void onMain(Runnable runnable) {
        // On the main thread the report runs at once. On any other thread it is queued on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    protected abstract void onLoaded(View view);

    protected abstract void onAllFailed(AdError error);

    protected abstract void onClicked();

    protected abstract void onClosed();

    /** Destroys the adapter in use; nothing is reported afterwards. */
    public synchronized void destroy(Activity activity) {
        // The flag is set first, so any report already queued finds heard or failed refusing it.
        destroyed = true;
        if (current != null) {
            try {
                current.destroy(activity);
            } catch (Throwable t) {
                AdLogger.getInstance().logThrowable(activity, t);
            }
            current = null;
        }
    }

    /** The listener handed to the adapter of one list position. */
    private class SourceListener implements BaseAdListener {
        final int position;

        SourceListener(int position) {
            this.position = position;
        }

        /**
         * True only for the adapter at the current position while the loader is alive. It is
         * checked inside the posted runnable, when that runnable runs.
         */
        private boolean heard() {
            return !destroyed && position == index;
        }

        @Override
        public void onAdLoaded(Activity activity, final View view) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (heard()) {
                        onLoaded(view);
                    }
                }
            });
        }

        @Override
        public void onAdLoadFailed(Activity activity, final AdError error) {
            // The failure is logged on the calling thread even if it later proves stale, because
            // failed makes the stale check.
            AdLogger.getInstance().log(activity, "failed: " + error);
            onMain(new Runnable() {
                @Override
                public void run() {
                    failed(position, error);
                }
            });
        }

        @Override
        public void onAdClicked(Activity activity) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (heard()) {
                        onClicked();
                    }
                }
            });
        }

        @Override
        public void onAdClosed(Activity activity) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (heard()) {
                        onClosed();
                    }
                }
            });
        }
    }
}
