/*
 * Loads and shows rewarded video ads through the mediation SDK, racing each load chain against a
 * timeout window. requestAd checks two stored preferences, then either loads at once or waits for
 * the SDK config callback, which also ends in loadRewardAd. loadRewardAd posts timeoutRunnable on
 * the main-looper handler and starts the load; a cached ad is shown by showRewardAd2 only while
 * the window is open, a load failure schedules reloadRunnable three seconds later, and the timeout
 * reports onAdOpen if nothing was cached. Once the ad shows, cancelTimers clears both runnables,
 * the listener gets onAdAgree and an overlay view is added to the top activity. The shared
 * instance from getInstance starts with no activity, listener or handler.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.calnedex.ad_lib.R;
import com.calnedex.common.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsTracker;
import app.ad.AdCallbackHandler;
import app.util2.DisplayUtils;
import util.AppLogger;
import util.SpUtil;

public class RewardAdManager {

    public Activity activity;
    /**
     * Replaced on every loadRewardAd; showRewardAd2 and its show callbacks read it back through
     * getRewardAd.
     */
    public GMRewardAd rewardAd;//需在onDestroy中销毁
    /**
     * Picks which overlay layout addExtraOverlay inflates when the ad starts showing.
     */
    public boolean lookPhotoMode;
    public AdCallbackHandler rewardListener;//需在onDestroy中销毁
    /**
     * Reloads inside an open window don't restart it, since loadRewardAd posts the timeout only
     * while timerIdle is true.
     */
    public long timeoutMillis = (long)(15.0 * 1000); //15s超时
    public long requestStartTime = 0;
    /**
     * Set when the SDK reports the load; onRewardedAdShow subtracts it from the show time to get
     * the fill latency sent to analytics.
     */
    public long loadTime = 0;
    /**
     * Set false when a timeout is posted and true again when it fires or is cancelled. Cached ads
     * are shown, and retries run, only while it is false.
     */
    public boolean timerIdle = true;
    /**
     * Reset to false at every load start, so a timeout after a failed reload still counts as no
     * fill.
     */
    public boolean adLoaded = false;
    /**
     * Main-looper handler for the timeout, reload and show-retry runnables. The shared instance
     * has none until a load creates it, which is why each post site checks for null.
     */
    public Handler handler;
    /**
     * Stored by requestAd and sent with every analytics event; slotId also picks the slot the ad
     * is built for.
     */
    public String scene;
    public String slotId;

    /**
     * Binds the instance to one activity and listener and creates the handler up front.
     */
    public RewardAdManager(Activity activity, boolean lookPhotoMode, AdCallbackHandler rewardListener) {
        this.activity = activity;
        this.lookPhotoMode = lookPhotoMode;
        this.rewardListener = rewardListener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The holder class is initialized, and the shared instance built, on the first getInstance
     * call.
     */
    public static class InstanceHolder{
        public static final RewardAdManager INSTANCE = new RewardAdManager();

        public static RewardAdManager getInstance(){
            return INSTANCE;
        }
    }
    public static RewardAdManager getInstance(){
        return InstanceHolder.getInstance();
    }
    /**
     * Leaves activity, listener and handler null; they must be assigned before a load or show.
     */
    public RewardAdManager() {}

    /**
     * Runs three seconds after a load failure: while the timeout window is still open it reloads,
     * and once the window has closed the retry is dropped, so no load starts after the listener
     * was already answered.
     */
    private void retryLoadIfTimedOut() {
        if (!timerIdle) {
            AppLogger.log("AdRewardManager未超时,reloadRunnable-->继续执行reloadAd()");
            reloadAd();
        } else {
            AppLogger.log("AdRewardManager已超时,reloadRunnable-->没有实现此流程");
        }
    }
    /**
     * If nothing was cached within the window, the listener is told through onAdOpen. The null
     * check covers an instance that has no listener, such as the shared one.
     */
    private void onRequestTimeout() {
        AppLogger.log("AdRewardManager执行circularReqRunnable,请求广告已经超时");
        // Closing the window here stops later cache callbacks, reloads and show retries from
        // acting.
        timerIdle = true;
        if (!adLoaded) {
            AppLogger.log("AdRewardManager执行circularReqRunnable-->广告未加载成功,回调onShowFail");
            if (rewardListener != null) {
                rewardListener.onAdOpen();
            }
        } else {
            // An ad that was cached but not yet shown leads to no callback at all.
            AppLogger.log("AdRewardManager执行circularReqRunnable-->广告加载成功!没有实现此流程");
        }
    }
    /**
     * Runs when the SDK config arrives after registerConfigCallback, continuing a requestAd or
     * reloadAd.
     */
    private void onConfigLoaded() {
        loadRewardAd();
    }

    /**
     * Bound method references made once per instance, so removeCallbacks and
     * unregisterConfigCallback match the same objects that were posted or registered.
     */
    public GMSettingConfigCallback configCallback = this::onConfigLoaded;
    public final Runnable timeoutRunnable = this::onRequestTimeout;
    public final Runnable reloadRunnable = this::retryLoadIfTimedOut;

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    public String getScene() {
        return scene;
    }

    public String getSlotId() {
        return slotId;
    }

    public void requestAd(String userId, String slotId, String scene, int showImage) {
        // Stored first so loadRewardAd, which may run later from the config callback, builds the
        // ad for this slot.
        this.slotId = slotId;
        this.scene = scene;
        // When the stored ad switch is off, the caller is released through onAdClose and nothing
        // loads.
        if(!SpUtil.getInstance().getBoolean("private_is_open_ad")){
            rewardListener.onAdClose();
            return ;
        }
        // VIP users are released the same way.
        if(SpUtil.getInstance().getBoolean("is_vip")){
            rewardListener.onAdClose();
            return ;
        }

        // With the SDK config ready the load starts now; otherwise configCallback starts it when
        // the config arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            AppLogger.log("AdRewardManagerconfigLoadSuccess");
            loadRewardAd();
        } else {
            AppLogger.log("AdRewardManagerregisterConfigCallback");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Each call destroys the previous rewardAd before it builds the next.
     */
    public final void loadRewardAd() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // Built against the stored activity and slotId, so both must be set before this call.
        rewardAd = new GMRewardAd(activity, slotId);
        Map<String, String> customData = new HashMap<>();
        customData.put("CUSTOM_DATA_KEY_PANGLE", "pangle media_extra");
        customData.put("CUSTOM_DATA_KEY_GDT", "gdt custom data");
        customData.put("CUSTOM_DATA_KEY_KS", "ks custom data");
        customData.put("CUSTOM_DATA_KEY_SIGMOB", "sigmob custom data");
        customData.put("CUSTOM_DATA_KEY_MINTEGRAL", "mintegral custom data");
        customData.put("CUSTOM_DATA_KEY_BAIDU", "baidu custom data");
        customData.put("CUSTOM_DATA_KEY_GROMORE_EXTRA", "gromore serverside verify extra data");
        // Starts muted at 0.2 volume, with a reward of one 试用次数 per view and the id stored under
        // oaIdOrImei as user id.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.2f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTEnableUserControl(true).build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption()
                        .setUseRewardCountdown(true)
                        .build())
                .setCustomData(customData)
                .setRewardName("试用次数") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(SpUtil.getInstance().getString("oaIdOrImei"))//用户id
                .setUseSurfaceView(false)
                .setOrientation(1) //视频播放方向
                .setBidNotify(true)
                .build();
        // The shared instance gets its handler here on its first load.
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        // Only the first load of a chain opens the window. Example: the first load at 0 s fails,
        // reloadRunnable reloads at 3 s and finds timerIdle false, and the timeout still fires at
        // 15 s.
        if (timerIdle) {
            timerIdle = false;
            AppLogger.log("AdRewardManager开始记录超时时间");
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }

        //记录开始加载广告的时间
        requestStartTime = System.currentTimeMillis();
        // Cleared per attempt so the timeout judges only the ad now loading.
        adLoaded = false;
        //埋点 广告加载时：请求广告
        AnalyticsTracker.trackAdRequest(getSlotId(),getScene(),System.currentTimeMillis());

        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Marks the load time used for the fill latency; showing waits for
                // onRewardVideoCached.
                AppLogger.log("AdRewardManageronRewardVideoAdLoad");
                //已加载
                loadTime = System.currentTimeMillis(); // 设置为当前时间

            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                AppLogger.log("AdRewardManageronRewardVideoLoadFail");
                AppLogger.log("AdRewardManageronRewardVideoLoadFail--3秒后重新获取");
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Failures repeat this every three seconds until the window closes or an ad shows,
                // since reloadRunnable reloads only while it is open.
                handler.postDelayed(reloadRunnable, 3000);
            }

            @Override
            public void onRewardVideoCached() {
                AppLogger.log("AdRewardManageronRewardVideoCached");
                adLoaded = true;
                // 计时未结束时直接展示
                if (!timerIdle) {
                    // A cache arriving after the timeout is kept but not shown, because the
                    // listener was already told.
                    showRewardAd2();
                }
            }
        });
    }

    /**
     * Shows the current ad if it is ready and wires show callbacks to rewardListener and
     * analytics. If the ad is missing or not ready it only logs, and the pending timeout decides
     * the outcome.
     */
    public final void showRewardAd2() {
        if (getRewardAd() != null && getRewardAd().isReady()) {
            getRewardAd().setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    AppLogger.log("AdRewardManageronRewardedAdShow--start");
                    if (rewardListener != null) {
                        // Cancelling here stops the timeout from also sending onAdOpen after
                        // playback started; the overlay goes on the activity on top at this
                        // moment.
                        cancelTimers();
                        rewardListener.onAdAgree();
                        addExtraOverlay(lookPhotoMode);
                    }
                    long endTime = System.currentTimeMillis(); // 获取结束时间
                    // Example: loaded at 10000 ms and shown at 12500 ms gives 2500.
                    int elapsedTime = (int) (endTime - loadTime); // 计算时间差（以毫秒为单位）
                    AnalyticsTracker.trackAdFill(getSlotId(),getScene(),elapsedTime);
                    double value;
                    // preEcpm is a string parsed to a double. A missing or non-numeric value is
                    // reported as 0.
                    if (getRewardAd() != null && getRewardAd().getShowEcpm() != null && getRewardAd().getShowEcpm().getPreEcpm() != null) {
                        try {
                            value = Double.parseDouble(getRewardAd().getShowEcpm().getPreEcpm());
                        } catch (NumberFormatException e) {
                            value = 0;
                        }
                        //埋点 广告展示时：展示广告
                        AnalyticsTracker.trackAdShow(getSlotId(), getScene(), value);
                    } else {
                        AnalyticsTracker.trackAdShow(getSlotId(), getScene(), 0);
                    }
                    AppLogger.log("AdRewardManageronRewardedAdShow--end");

                }

                @Override
                public void onRewardClick() {
                    AppLogger.log("AdRewardManageronRewardClick");
                }

                @Override
                public void onRewardedAdClosed() {
                    AppLogger.log("AdRewardManageronRewardedAdClosed");
                    if (rewardListener != null) {
                        // After a shown ad the caller regains control here.
                        rewardListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    AppLogger.log("AdRewardManageronVideoComplete");
                }

                @Override
                public void onVideoError() {
                    AppLogger.log("AdRewardManageronVideoError");
                }


                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    AppLogger.log("AdRewardManageronRewardVerify");
                }

                @Override
                public void onSkippedVideo() {
                    AppLogger.log("AdRewardManageronSkippedVideo");
                }

                @Override
                public void onRewardedAdShowFail(@NonNull AdError adError) {
                    AppLogger.log("AdRewardManageronRewardedAdShowFail--start");
                    //激励视频广告播放失败回调，1秒后重新尝试展示
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    // Each failure schedules another attempt one second later, so retries continue
                    // only while the window is open. cancelTimers doesn't remove this anonymous
                    // runnable, but the timerIdle check it sets makes the runnable do nothing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!timerIdle) {
                                showRewardAd2();
                            }
                        }
                    }, 1000);
                    AppLogger.log("AdRewardManageronRewardedAdShowFail--end");
                }
            });
            getRewardAd().showRewardAd(activity);
        } else {
            AppLogger.log("AdRewardManager当前广告不满足show的条件");
        }

    }

    // 销毁广告，引用置为null，注销配置回调
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // A pending timeout or reload would otherwise run on the cleared fields.
        cancelTimers();
        // Clearing the listener turns later show, close and timeout callbacks into no-ops, since
        // each checks it for null.
        activity = null;
        rewardListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);


    }

    /**
     * Removes the pending timeout and reload; any pending show retry stops itself through
     * timerIdle.
     */
    public final void cancelTimers() {
        AppLogger.log("AdRewardManager移除了circularReqRunnable+reloadRunnable");
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);//移除回调
            handler.removeCallbacks(reloadRunnable);//移除回调
        }
        // No timeout is pending any more, so the next request starts a new window.
        timerIdle = true;
    }


    /**
     * Adds a view over whichever activity is on top at show time, not the stored activity.
     * lookPhotoMode and the stored isGenuine flag choose among four layouts, and the top margin is
     * 70 dp with isGenuine set and 56 dp otherwise.
     */
    public final void addExtraOverlay(Boolean lookPhotoMode) {
        Activity activity = ActivityUtils.getTopActivity();
        View view = null;
        if (lookPhotoMode) {
            if(SpUtil.getInstance().getBoolean("isGenuine")){
                view = View.inflate(activity, R.layout.item_real_reward_ad_extra_look_photo, null);
            } else{
                view = View.inflate(activity, R.layout.item_reward_ad_extra_look_photo, null);
            }

        } else {
            if(SpUtil.getInstance().getBoolean("isGenuine")){
                view = View.inflate(activity, R.layout.item_real_reward_ad_extra_unlock_vip, null);
            }else{
                view = View.inflate(activity, R.layout.item_reward_ad_extra_unlock_vip, null);
            }

        }
        FrameLayout.LayoutParams layoutParams ;
        if(SpUtil.getInstance().getBoolean("isGenuine")){
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, 49);
            // Converted to pixels with the application context, so the margin follows screen
            // density.
            layoutParams.topMargin = (int) DisplayUtils.dpToPx(CommonApplication.Companion.getContext(), 70);
        }else{
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, 49);
            layoutParams.topMargin = (int) DisplayUtils.dpToPx(CommonApplication.Companion.getContext(), 56);
        }
        // addContentView adds the view alongside the existing content rather than replacing it.
        activity.addContentView(view, layoutParams);
    }

    //预加载激励广告
    public void preloadRewardAd(Activity activity) {

        //声明预加载参数

        // The rewarded slot that the generating page requests.
        String slotId = "YOUR_REWARD_AD_ID";
        AppLogger.log("开始预加载-${AdConst.AD_GENERATION_REWARD_ID}-激励广告");
        Map<String, String> customData = new HashMap<>();
        customData.put("CUSTOM_DATA_KEY_PANGLE", "pangle media_extra");
        customData.put("CUSTOM_DATA_KEY_GDT", "gdt custom data");
        customData.put("CUSTOM_DATA_KEY_KS", "ks custom data");
        customData.put("CUSTOM_DATA_KEY_SIGMOB", "sigmob custom data");
        customData.put("CUSTOM_DATA_KEY_MINTEGRAL", "mintegral custom data");
        customData.put("CUSTOM_DATA_KEY_BAIDU", "baidu custom data");
        customData.put("CUSTOM_DATA_KEY_GROMORE_EXTRA", "gromore serverside verify extra data");
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.2f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTEnableUserControl(true).build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption()
                        .setUseRewardCountdown(true)
                        .build())
                .setCustomData(customData)
                .setRewardName("试用次数") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(SpUtil.getInstance().getString("oaIdOrImei"))//用户id
                .setUseSurfaceView(false)
                .setOrientation(1) //视频播放方向
                .setBidNotify(true)
                .build();
        List<String> adList = new ArrayList<>();
        adList.add(slotId);
        GMPreloadRequestInfo gmPreloadRequestInfo = new GMPreloadRequestInfo(adSlot, adList);
        List<GMPreloadRequestInfo> preloadInfo = new ArrayList<>();
        preloadInfo.add(gmPreloadRequestInfo);

        //预加载
        GMMediationAdSdk.preload(activity, preloadInfo, 2,
                2);
    }

    /**
     * Same config check as requestAd but with no preference checks, and it reuses the slot and
     * scene from the last request.
     */
    public final void reloadAd() {
        AppLogger.log("AdRewardManagerreloadAd()");
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }
}
