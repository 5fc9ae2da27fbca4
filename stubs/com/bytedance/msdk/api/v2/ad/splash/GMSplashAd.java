/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.msdk.api.v2.ad.GMBlankAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBlankAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot is ignored and success is always posted, unlike the SDK, which fetches an ad and
     * can report failure or timeout.
     */
    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        handler.post(() -> {
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    /** Shows the blank splash in the container; it is dismissed after its display time. */
    public void showAd(ViewGroup container) {
        ready = false;
        container.addView(blankView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(() -> {
            container.removeAllViews();
            if (listener != null) {
                listener.onAdDismiss();
            }
        }, displayMillis);
    }
}
