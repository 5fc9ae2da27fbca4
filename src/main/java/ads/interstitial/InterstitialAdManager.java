/*
 * Loads an interstitial ad through the mediation SDK, shows it as soon as its material is cached,
 * and reports request, fill and show events to the analytics tracker. loadWhenReady starts a
 * request once the SDK config is loaded, either at once or through configCallback. The first
 * request opens a timed window by clearing idle and posting timeoutRunnable. Within that window,
 * load failures are retried after 5 s and show failures after 1 s. The window closes when the ad
 * shows (cancelTimers) or when the timeout fires.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ad.AdEventListener;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

import util.AppLogger;

public class InterstitialAdManager {
    /**
     * Never assigned in this class; it is only passed to the analytics tracker, so it must be set
     * from outside before events are reported.
     */
    public String placementId;
    public GMInterstitialFullAd interstitialAd;
    public Activity activity;
    /**
     * codeId and userId are read from these fields each time loadWhenReady or configCallback
     * starts a request, so set them before the first call.
     */
    public String codeId;
    public String userId;
    public AdEventListener callback;
    //超时时间
    public long timeoutMillis = 20000;
    /**
     * True means no request window is open. It is cleared by requestAd and set again by onTimeout
     * or cancelTimers. While it is false, load and show failures keep retrying.
     */
    public boolean idle = true;
    public long requestTimeMillis = 0;
    /**
     * Read in onInterstitialFullShow. For example, a load callback at 1000 ms and a show at 3500
     * ms report a fill of 2500 ms.
     */
    public long loadTimestamp = 0; // 广告加载回调时的时间戳（用于计算 ad_fill 事件）
    /**
     * Cleared by every requestAd, so onTimeout judges only the latest request.
     */
    public boolean cached = false;
    public Handler handler;
    /**
     * The handler is bound to the main looper, so every timeout, reload and show retry posted here
     * runs on the main thread.
     */
    public InterstitialAdManager(Activity activity,  AdEventListener callback) {
        this.activity = activity;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Registered by loadWhenReady only while the SDK config is missing. When the config arrives,
     * it requests with the current userId and codeId.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestAd(userId, codeId);
        }
    };
    /**
     * 请求广告，调用SDK广告请求接口，加载广告
     */
    public final void requestAd(String userId, String codeId) {
        // Each request replaces the previous ad object, and showAd3 always works on whichever one
        // is current.
        interstitialAd = new GMInterstitialFullAd(activity, codeId);

        Map<String, Object> customData = new HashMap<>();
        customData.put("CUSTOM_DATA_KEY_GDT", "gdt custom data"); //设置gdt的自定义信息

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600) //期望模板广告view的size,单位dp 个别平台有效
                    .setVolume(0.2f)
                    .setUserID(userId) //用户id,必传参数
                    .setOrientation(1) //广告期望播放时的方向，必传参数
                    .setBidNotify(true)  //若想启用自动竞价则将此参数设置为true
                    .build();

        // handler is a public field and may have been set to null, so it is recreated before
        // posting. The same check appears in the load and show failure paths.
        if (handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        // Only the first request of a window posts the timeout. Retries do not restart it: with
        // the defaults, a request at 0 s that fails is retried at about 5 s, and the timeout still
        // fires at 20 s.
        if (idle){
            idle = false;
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
        requestTimeMillis = System.currentTimeMillis();
        cached = false;
        AnalyticsTracker.trackAdRequest(getCodeId(), getPlacementId(), requestTimeMillis);
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                //开发者监听，代表广告创建了，准备去加载广告，这个回调开发者不需要关注
                AppLogger.log("AdInterstitialFullManageronInterstitialFullAdLoad");
                loadTimestamp = System.currentTimeMillis();
            }
            @Override
            public void onInterstitialFullCached() {
                //代表广告物料已经下载完成，可以直接展示
                AppLogger.log("AdInterstitialFullManageronInterstitialFullCached");
                cached = true;
                // If the material arrives after the timeout, idle is already true. The ad is then
                // kept but not shown, and onTimeout's cached branch only logs.
                if (!idle){  //如果当前是等待状态,直接展示广告,不用重试等最终结果了
                    showAd3();
                }
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                //监听错误信息
                AppLogger.log("AdInterstitialFullManageronRewardVideoLoadFail");
                AppLogger.log("AdInterstitialFullManageronRewardVideoLoadFail--5秒后重新获取");
                if (handler == null){
                    handler = new Handler(Looper.getMainLooper());
                }
                // The same reloadRunnable instance is posted every time, so cancelTimers can
                // remove it.
                handler.postDelayed(reloadRunnable, 5000);
            }
        });
    }

    private void retryLoad(){
        // A reload that fires after the window has closed does nothing. This stops the 5 s retry
        // loop.
        if (!idle) {
            AppLogger.log("AdInterstitialFullManager未超时,reloadRunnable-->继续执行reloadAd()");
            loadWhenReady();
        }else {
            AppLogger.log("AdInterstitialFullManager已超时,reloadRunnable-->没有实现此流程");
        }
    }

    private void onTimeout(){
        AppLogger.log("AdInterstitialFullManager执行circularReqRunnable,请求广告已经超时");
        // Closing the window makes any pending reload or show retry a no-op.
        idle = true;
        // Only when no material was cached in time is the listener told, through onAdOpen.
        if (!cached) {
            AppLogger.log("AdInterstitialFullManager执行circularReqRunnable-->广告未加载成功,回调onShowFail");
            if (callback != null) {
                callback.onAdOpen();
            }
        } else {
            AppLogger.log("AdInterstitialFullManager执行circularReqRunnable-->广告加载成功!没有实现此流程");
        }
    }
    /**
     * Kept as one field instance so that removeCallbacks in cancelTimers matches the runnable that
     * was posted.
     */
    public final Runnable timeoutRunnable = this::onTimeout;

    //加载bid广告
    public void loadWhenReady() {
        // When the config is missing, the request is deferred to configCallback instead of being
        // made now.
        if (GMMediationAdSdk.configLoadSuccess()) {
            requestAd(userId, codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 展示插屏广告 图片或模板或视频
     */
    public final void showAd3() {
        // An ad that is not ready is only logged here; nothing schedules another show from this
        // branch.
        if (getInterstitialAd() != null && getInterstitialAd().isReady()) {
            getInterstitialAd().setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShow() {
                    AppLogger.log("AdInterstitialFullManageronRewardedAdShow");
                    if (callback != null) {
                        // Cancelling before onAdAgree stops the timeout from calling onAdOpen
                        // after a successful show. It also sets idle, which ends any show retry.
                        // This happens only when a callback is present.
                        cancelTimers();
                        callback.onAdAgree();
                    }
                    // calculate ad_fill
                    long fillDuration = System.currentTimeMillis() - loadTimestamp;
                    AnalyticsTracker.trackAdFill(getCodeId(), getPlacementId(), (int) fillDuration);

                    // calculate ad_show
                    if (getInterstitialAd() != null
                            && getInterstitialAd().getShowEcpm() != null
                            && getInterstitialAd().getShowEcpm().getPreEcpm() != null){
                        // The SDK reports eCPM as a string. A missing or non-numeric value is
                        // reported as 0.0.
                        double value;
                        try {
                            value = Double.parseDouble(getInterstitialAd().getShowEcpm().getPreEcpm());
                        } catch (NumberFormatException e) {
                            value = 0.0;
                        }
                        AnalyticsTracker.trackAdShow(getCodeId(), getPlacementId(), value);
                    } else {
                        // Uses the fields directly; they hold the same values the getters return.
                        AnalyticsTracker.trackAdShow(codeId, placementId, 0.0);
                    }
                }

                @Override
                public void onInterstitialFullClick() {

                }

                @Override
                public void onInterstitialFullClosed() {
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {

                }

                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    AppLogger.log("AdInterstitialFullManageronRewardedAdShowFail--start");
                    if (handler == null){
                        handler = new Handler(Looper.getMainLooper());
                    }
                    // Retries the show after 1 s. Because retry calls showAd3 again, the loop
                    // repeats every second while the window is open.
                    handler.postDelayed(() -> retry(), 1000);
                    AppLogger.log("AdInterstitialFullManageronRewardedAdShowFail--end");
                }

                private void retry(){
                    // idle here refers to the manager's field, so a window closed by the timeout
                    // or by cancelTimers stops the retry.
                    if (!idle){
                        showAd3();
                    }
                }
            });

            // The listener is registered before showAd, so the show and close callbacks of this
            // attempt reach it.
            getInterstitialAd().showAd(activity);
        } else {
            AppLogger.log("AdInterstitialFullManager当前广告不满足show的条件");
        }
    }

    public String getPlacementId() {
        return placementId;
    }

    public GMInterstitialFullAd getInterstitialAd() {
        return interstitialAd;
    }

    public String getCodeId() {
        return codeId;
    }

    /**
     * 取消相应回调
     */
    public final void cancelTimers() {
        // The 1 s show-retry lambda is not removed here; it is stopped instead by idle being set
        // below.
        AppLogger.log("AdInterstitialFullManager移除了circularReqRunnable+reloadRunnable");
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(reloadRunnable);
        }
        // No timeout is pending any more, so the next request opens a new window.
        idle = true;
    }
    /**
     * Posted 5 s after a load failure. It requests again through loadWhenReady only while the
     * window is open.
     */
    public final Runnable reloadRunnable = () -> retryLoad();

}
