/*
 * Drives the start-up ad work as a chain of delayed messages on the Handler that FakeCallActivity
 * creates. MSG_INIT_AD runs FakeCallActivity.initAds. MSG_INIT_MOBVISTA initialises Mobvista and
 * then queues the native, full-screen and interstitial loads in turn. Each load step queues the
 * next one from a finally block, so an exception in one loader is printed and the chain still goes
 * on. Every load targets AdActivity.resolveActivity, which may return the live AdActivity instead
 * of this activity.
 */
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

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Chain: Mobvista, then the native ad, the full ad and the interstitial, each step 300 ms
        // apart.
        switch (msg.what) {
            case FakeCallActivity.MSG_INIT_AD: {
                activity.initAds();
                break;
            }

            case FakeCallActivity.MSG_LOAD_NATIVE_AD: {
                try {
                    NativeAdManager.getInstance().loadPrimary(AdActivity.resolveActivity(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    activity.handler.sendEmptyMessageDelayed(FakeCallActivity.MSG_LOAD_FULL_AD, 300);
                }
                break;
            }

            case FakeCallActivity.MSG_LOAD_FULL_AD: {
                try {
                    FullAdManager.getInstance().loadPrimary(AdActivity.resolveActivity(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    activity.handler.sendEmptyMessageDelayed(FakeCallActivity.MSG_LOAD_INTERSTITIAL, 300);
                }
                break;
            }

            // This message is queued 300 ms after onCreate, so with 300 ms per step the native,
            // full and interstitial loads run at about 600, 900 and 1200 ms.
            case FakeCallActivity.MSG_INIT_MOBVISTA: {
                AdManager.initMobvista(activity, activity.getPackageName());
                // This call is not in a try/finally, so the rest of the chain starts only if
                // initMobvista returns normally.
                activity.handler.sendEmptyMessageDelayed(FakeCallActivity.MSG_LOAD_NATIVE_AD, 300);
                break;
            }

            case FakeCallActivity.MSG_LOAD_INTERSTITIAL: {
                // This is the last link, so nothing is queued after it.
                PrimaryInterstitial.getInstance().load(AdActivity.resolveActivity(activity), null);
                break;
            }

            default:
                break;
        }
    }
}
