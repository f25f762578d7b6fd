// Stand-in for the DU ad SDK's com.duapps.ad.DuNativeAd (SDK not served): loads one placeholder
// native ad (no images) for a placement id on the main thread; a pid that DuAdNetwork.init did not
// list fails through onError.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duapps.ad.base.DuAdNetwork;

public class DuNativeAd {
    private final int pid;
    private DuAdListener listener;
    private boolean loaded;

    public DuNativeAd(Context context, int pid) {
        this.pid = pid;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!DuAdNetwork.isNativePid(pid)) {
                    listener.onError(DuNativeAd.this, new AdError(AdError.UNKNOWN_PID_ERROR_CODE, "pid " + pid + " not configured"));
                    return;
                }
                loaded = true;
                listener.onAdLoaded(DuNativeAd.this);
            }
        });
    }

    public String getTitle() {
        return loaded ? "Test ad" : null;
    }

    public String getShortDesc() {
        return loaded ? "This is a test ad." : null;
    }

    public String getCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DuNativeAd.this);
                }
            }
        });
    }

    /** Spelled as the SDK spells it. */
    public void destory() {
        listener = null;
        loaded = false;
    }
}
