/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBlankAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBlankAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        handler.post(() -> {
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        showFullScreen(() -> {
            if (listener != null) {
                listener.onRewardedAdShow();
            }
        }, () -> {
            // Every show counts as watched to the end with a verified reward of amount 1; the
            // skip, error and show-fail callbacks never fire.
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem() {
                    public boolean rewardVerify() {
                        return true;
                    }

                    public float getAmount() {
                        return 1;
                    }

                    public String getRewardName() {
                        return "";
                    }
                });
                listener.onRewardedAdClosed();
            }
        });
    }
}
