// Stand-in for the Altamob SDK's com.mobi.sdk.ADNatived (SDK not served): loads placeholder native
// ads for a placement id on the main thread; a load before ADSDK.init or without a placement id
// fails through onError.
package com.mobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real SDK, this loader never contacts a server: each load answers with at least one
 * copy of a fixed text ad whose image URLs are empty.
 */
public class ADNatived {
    private final Context context;
    private final String placementId;
    private final int count;
    private ADListener listener;

    public ADNatived(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void loadAd(ADListener adListener) {
        this.listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId) || !ADSDK.getInstance(context).isInitialized()) {
                    listener.onError(new ADError(ADError.INVALID_REQUEST, "no placement id or SDK not initialised"), placementId);
                    return;
                }
                List<AD> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(count, 1); i++) {
                    ads.add(new AD("Test ad", "This is a test ad.", "", ""));
                }
                listener.onLoaded(ads, placementId);
            }
        });
    }

    public void registerViewForInteraction(final AD ad, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(ad, placementId);
                }
            }
        });
        if (listener != null) {
            listener.onShowed(ad, placementId);
        }
    }

    public void destroy() {
        listener = null;
    }
}
