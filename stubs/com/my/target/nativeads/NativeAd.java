// Stand-in for myTarget SDK's com.my.target.nativeads.NativeAd (SDK not served): loads one plain
// placeholder promo banner for a slot id (a slot id of 0 or less gets no ad) and reports it to
// the listener on the main thread.
package com.my.target.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.my.target.core.net.ImageLoader;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.models.ImageData;

public class NativeAd {
    private final int slotId;
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private boolean autoLoadImages = true;
    private boolean autoLoadVideo = true;

    /**
     * The context is ignored in this stub.
     */
    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    /**
     * Stored but never read in this stub, unlike myTarget, where it decides whether images load
     * with the ad.
     */
    public void setAutoLoadImages(boolean autoLoadImages) {
        this.autoLoadImages = autoLoadImages;
    }

    public void setAutoLoadVideo(boolean autoLoadVideo) {
        this.autoLoadVideo = autoLoadVideo;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No request is made: any positive slot id gets the same placeholder banner,
                // unlike myTarget, which fetches it from its servers.
                if (slotId <= 0) {
                    if (listener != null) {
                        listener.onNoAd("invalid slot id", NativeAd.this);
                    }
                    return;
                }
                banner = new NativePromoBanner("Test ad", "This is a test ad.", "Open",
                        blankImage(64, 64), blankImage(320, 180));
                if (listener != null) {
                    listener.onLoad(NativeAd.this);
                }
            }
        });
    }

    private static ImageData blankImage(int width, int height) {
        ImageData image = new ImageData(null, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFDDDDDD);
        image.setData(bitmap);
        return image;
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /** Clicks on the view reach the listener's onClick; each registration counts a show. */
    public void registerView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(NativeAd.this);
                }
            }
        });
        if (listener != null) {
            listener.onShow(this);
        }
    }

    public static void loadImageToView(ImageData image, ImageView view) {
        if (image.getData() != null) {
            view.setImageBitmap(image.getData());
        } else {
            ImageLoader.getInstance().load(image, view);
        }
    }

    public interface NativeAdListener {
        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onShow(NativeAd ad);

        void onClick(NativeAd ad);

        void onVideoComplete(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoPlay(NativeAd ad);
    }
}
