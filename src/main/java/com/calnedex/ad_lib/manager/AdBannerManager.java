/*
 * Shows one banner ad at the bottom of an activity through the mediation SDK and reports its
 * events to AnalyticsTracker and an AdDismissListener. The constructor adds an empty container
 * over the activity content. configure stores the ad unit and position, then either exits at once
 * through the listener or loads the ad. It loads right away if the SDK config is ready, or else
 * waits for the config callback. Each load builds a new GMBannerAd with fresh listeners. A
 * successful load sets bannerReady and attaches the banner view. destroy2 ends the cycle by
 * releasing the ad and dropping every reference.
 */
package com.calnedex.ad_lib.manager;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMAdSize;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.calnedex.ad_lib.R;
import com.calnedex.common.CommonApplication;

import app.util2.DisplayUtils;

import util.AppLogger;
import util.SpUtil;

import app.ad.AdDismissListener;

import analytics.AnalyticsTracker;

public class AdBannerManager {

    public FrameLayout bannerContainer;//banner容器
    public GMBannerAd bannerAd;//banner广告对象
    public AdDismissListener closeListener;
    public Activity activity;
    public static final String TAG = AdBannerManager.class.getSimpleName();
    public GMBannerAdListener adListener;
    public String positionId;
    public String adUnitId;

    public GMBannerAdLoadCallback loadCallback;
    public long loadStartTime = 0;


    /**
     * True only from a successful load until the ad shows, fails to show, fails to load or
     * clearContainer runs; showLoadedBanner attaches nothing while it is false.
     */
    public Boolean bannerReady = false;

    public AdBannerManager(Activity activity, AdDismissListener closeListener) {
        this.activity = activity;
        this.closeListener = closeListener;
        // The container is added once here, so later configure calls only empty and refill it
        // instead of stacking new containers on the activity.
        addBannerContainer(activity);
    }


    public void addBannerContainer(Activity activity) {
        bannerContainer = (FrameLayout) View.inflate(activity, R.layout.include_banner_view, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // With bottom-center gravity and 10dp margins above and below, the banner sits centered
        // just above the bottom edge, sized by WRAP_CONTENT to the banner view.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.topMargin = (int) DisplayUtils.dpToPx(CommonApplication.Companion.getContext(), 10.0F);
        params.bottomMargin = (int) DisplayUtils.dpToPx(CommonApplication.Companion.getContext(), 10.0F);
        activity.addContentView(bannerContainer, params);
    }

    /**
     * Meant for activity teardown; afterwards the manager holds no activity, container or
     * listener. Unregistering the config callback keeps a late configLoad from starting a load on
     * this released manager.
     */
    public void destroy2() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        activity = null;
        bannerAd = null;
        bannerContainer = null;
        closeListener = null;
        adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(settingConfigCallback);
    }


    /**
     * Registered only when configure runs before the SDK config has loaded; it then reruns
     * configure with the stored ids, so the ad switch and VIP checks are applied again.
     */
    public GMSettingConfigCallback settingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            configure(getAdUnitId(), getPositionId());
        }
    };


    /**
     * pause and resume forward the activity lifecycle to the current ad and do nothing before the
     * first load or after destroy2.
     */
    public void pause() {
        if (null != bannerAd) {
            bannerAd.onPause();
        }
    }

    public void resume() {
        if (null != bannerAd) {
            bannerAd.onResume();
        }
    }


    public void configure(String adUnitId,String positionId) {
        //load used this config
        this.adUnitId = adUnitId;
        this.positionId = positionId;

        // A false stored ad switch skips the banner entirely; the listener gets onAdClose so the
        // caller can go on as if the banner were closed.
        if (!SpUtil.getInstance().getBoolean("private_is_open_ad")) {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
            return;
        }
        // A VIP user takes the same early exit with onAdClose.
        if (SpUtil.getInstance().getBoolean("is_vip")) {
            if (closeListener != null) {
                closeListener.onAdClose();
            }
            return;
        }
        // Emptying the container and resetting bannerReady before loading keeps a previous banner
        // view from staying on screen during a new request.
        clearContainer();
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBannerAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(settingConfigCallback);
        }
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
    public String getPositionId() {
        return positionId;
    }

    /**
     * 加载banner广告
     */

    public final void loadBannerAd() {
        // Any previous ad is destroyed before a new one is created, so each manager keeps at most
        // one live GMBannerAd.
        if (getBannerAd() != null) {
            getBannerAd().destroy();
        }

        bannerAd = new GMBannerAd(activity, adUnitId);
        createAdListener();
        createLoadCallback();
        if (adListener != null) {
            getBannerAd().setAdBannerListener(adListener);
        }
        // 45 by 15 dp is converted to pixels and used as the ad logo size, which the GDT slot
        // option places in the top right corner.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UIUtils.dip2px(CommonApplication.Companion.getContext(), 45),
                UIUtils.dip2px(CommonApplication.Companion.getContext(), 15));
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height, Gravity.TOP | Gravity.RIGHT));
        final int top_space = 0;
        // The image keeps a 4:1 ratio. With top_space 0 the width is ScreenUtils.getScreenWidth() unchanged, e.g. 1080
        // wide gives 270 high.
        int gdt_banner_width = ScreenUtils.getScreenWidth() - 2 * top_space;
        int gdt_banner_height = gdt_banner_width / 4;
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setAllowShowCloseBtn(true)
                .setBannerSize(GMAdSize.FULL_WIDTH)
                .setImageAdSize(gdt_banner_width, gdt_banner_height)
                .setBidNotify(true)
                .setGMAdSlotGDTOption(gdtOptionBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();


        // loadStartTime is read back in onAdShow to compute the fill time for this request.
        loadStartTime = System.currentTimeMillis();
        AnalyticsTracker.trackAdRequest(getAdUnitId(), getPositionId(), System.currentTimeMillis());

        // createLoadCallback has just assigned loadCallback, so this check passes and the request
        // is sent on each call.
        if (loadCallback != null) {
            bannerAd.loadAd(adSlot, loadCallback);
        }
    }

    /**
     * Banner 广告加载回调
     */
    public final void createLoadCallback() {
        loadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner load success ");
                bannerReady = true;
                // The banner is attached as soon as it loads, with no separate show call needed.
                showLoadedBanner();
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                bannerReady = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                }
                if (closeListener != null) {
                    // On a failed load the container is emptied and the listener receives
                    // onAdOpen, not onAdClose.
                    closeListener.onAdOpen();
                }
            }
        };
    }

    /**
     * 展示Banner对象
     */
    public final void showLoadedBanner() {
        // Returns early unless a load has succeeded since the last reset and an ad object still
        // exists.
        if (!bannerReady || getBannerAd() == null) {
            return;
        }
        // An ad that is no longer ready is only logged; a new banner needs another configure or
        // loadBannerAd call.
        if (!getBannerAd().isReady()) {
            AppLogger.log("广告已经无效，建议重新请求");
            return;
        }
        View view = bannerAd.getBannerView();
        if (view == null) {
            // The toasts only show which piece is missing; the view is added only when both the
            // view and the container exist.
            Toast.makeText(activity, "view是空的", Toast.LENGTH_SHORT).show();
        }
        if (bannerContainer == null) {
            Toast.makeText(activity, "mBannerView是空的", Toast.LENGTH_SHORT).show();
        }
        if (view != null && bannerContainer != null) {
            bannerContainer.addView(view);
        } else {
            AppLogger.log("请重新加载广告");
        }
    }

    public final void clearContainer() {
        bannerReady = false;
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    /**
     * 创建banner广告播放的监听
     */
    public final void createAdListener() {
        adListener = new GMBannerAdListener() {
            @Override
            public void onAdShow() {//banner广告展示的回调
                Log.d(TAG, "onAdShow");
                // Clearing the ready flag once the ad shows makes any later showLoadedBanner call
                // return early, so the same view is not added twice.
                bannerReady = false;
                AppLogger.log(TAG + "onBannerAdShow--start");
                if (closeListener!=null){
                    closeListener.onAdAgree();
                }

                long currentTime = System.currentTimeMillis();
                // Fill time is show time minus request time, e.g. a request at 1000 ms shown at
                // 1800 ms reports 800, cast from long to int.
                long cost = currentTime - loadStartTime;
                AnalyticsTracker.trackAdFill(getAdUnitId(), getPositionId(), (int) cost);
                // The ecpm object and its preEcpm are each checked for null before parsing.
                if (getBannerAd()!=null&&getBannerAd().getShowEcpm()!=null&&getBannerAd().getShowEcpm().getPreEcpm()!=null){
                    // preEcpm is a string. A non-numeric value is reported as 0.0, and so is a
                    // missing one below.
                    double ecpm;
                    try {
                        ecpm = Double.parseDouble(getBannerAd().getShowEcpm().getPreEcpm());
                    } catch (NumberFormatException e) {
                        ecpm = 0.0;
                    }
                    AnalyticsTracker.trackAdShow(getAdUnitId(), getPositionId(), ecpm);
                }else {
                    AnalyticsTracker.trackAdShow(getAdUnitId(), getPositionId(), 0.0);
                }

                AppLogger.log(TAG + "onRewardedAdShow--end");
            }

            @Override
            public void onAdClicked() {
                AppLogger.log(TAG + "onRewardClick");
            }

            @Override
            public void onAdOpened() {
                AppLogger.log(TAG + "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                AppLogger.log(TAG + "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Closing empties the container, tells the listener and destroys the ad, so
                // showing a banner again needs another configure.
                AppLogger.log(TAG + "onAdClosed");
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                }
                if (closeListener!=null){
                    closeListener.onAdClose();
                }
                getBannerAd().destroy();
            }

            @Override
            public void onAdShowFail(AdError adError) {
                AppLogger.log(TAG + "onAdShowFail");
                // A show failure only clears the ready flag; the container and the listener are
                // left unchanged.
                bannerReady = false;
            }
        };
    }

}
