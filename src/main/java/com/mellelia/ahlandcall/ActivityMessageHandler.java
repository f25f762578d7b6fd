package com.mellelia.ahlandcall;

import android.os.Handler;
import android.os.Message;

import com.mellelia.ahlandcall.ads.FullAdManager;
import com.mellelia.ahlandcall.ads.NativeAdManager;
import com.mellelia.ahlandcall.ads.PrimaryInterstitial;
import com.mellelia.ahlandcall.util.AdManager;

class ActivityMessageHandler extends Handler {
    final FakeCallActivity activity;

    ActivityMessageHandler(FakeCallActivity activity) {
        super();
        this.activity = activity;
    }

    // Message codes match the MSG_* values in FakeCallActivity.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Chain: 5 inits Mobvista and queues 3. 3 loads the native ad and queues 4. 4 loads the
        // full ad and queues 6. 6 loads the interstitial, each step 300 ms apart.
        switch (msg.what) {
            case 1: {
                activity.initAds();
                break;
            }

            case 3: {
                try {
                    // resolveActivity returns the live AdActivity if there is one; otherwise it
                    // restarts AdActivity and returns this activity.
                    NativeAdManager.getInstance().loadPrimary(AdActivity.resolveActivity(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Queued in finally so a failed load does not stop the chain.
                    activity.handler.sendEmptyMessageDelayed(4, 300);
                }
                break;
            }

            case 4: {
                try {
                    FullAdManager.getInstance().loadPrimary(AdActivity.resolveActivity(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Queued in finally so a failed load still reaches the interstitial step.
                    activity.handler.sendEmptyMessageDelayed(6, 300);
                }
                break;
            }

            case 5: {
                AdManager.initMobvista(activity, activity.getPackageName());
                activity.handler.sendEmptyMessageDelayed(3, 300);
                break;
            }

            case 6: {
                PrimaryInterstitial.getInstance().load(AdActivity.resolveActivity(activity), null);
                break;
            }

            default:
                break;
        }
    }
}
