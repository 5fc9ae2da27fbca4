/*
 * Picks splash, banner and interstitial ad slot ids and their display titles from two values read
 * through SpUtil: the stored "isGenuine" boolean and isFirstDay(). The splash getters test
 * "isGenuine" first, so a false flag wins over the first-day choice. The banner and interstitial
 * getters look only at the first-day flag.
 */
package app.core;

import util.SpUtil;

public class AdSlotIds {

    // 开屏广告
    public static String getSplashTitle() {
        if (!SpUtil.getInstance().getBoolean("isGenuine")) {
            return "开屏广告-假";
        }
        if (SpUtil.getInstance().isFirstDay()) {
            return "首日-开屏广告";
        } else {
            return "非首日-开屏广告";
        }
    }
    /**
     * This uses the same branch order as getSplashTitle, so a title and id fetched together
     * describe the same slot.
     */
    public static String getSplashId() {
        if (!SpUtil.getInstance().getBoolean("isGenuine")) {
            return "YOUR_SPLASH_SLOT_ID_NOT_GENUINE";
        }
        if (SpUtil.getInstance().isFirstDay()) {
            return "YOUR_SPLASH_SLOT_ID_FIRST_DAY";
        } else {
            return "YOUR_SPLASH_SLOT_ID";
        }
    }
    // 通用BANNER
    public static String getBannerTitle() {
        if (SpUtil.getInstance().isFirstDay()) {
            return "首日-真页面通用BANNER视频";
        } else {
            return "真页面通用BANNER视频";
        }
    }
    public static String getBannerId() {
        if (SpUtil.getInstance().isFirstDay()) {
            return "YOUR_BANNER_SLOT_ID_FIRST_DAY";
        } else {
            return "YOUR_BANNER_SLOT_ID";
        }
    }
    // 插屏
    public static String getInterstitialId() {
        if (SpUtil.getInstance().isFirstDay()) {
            return "YOUR_INTERSTITIAL_SLOT_ID_FIRST_DAY";
        } else {
            return "YOUR_INTERSTITIAL_SLOT_ID";
        }
    }

    /** The splash slot tried when the first one has no ad. */
    public static String secondarySplashId() {
        // Unlike getSplashId, this has no first-day split. Only "isGenuine" selects between the
        // two secondary slots.
        if (!SpUtil.getInstance().getBoolean("isGenuine")) {
            return "YOUR_SPLASH_SLOT_ID_SECONDARY_NOT_GENUINE";
        }
        return "YOUR_SPLASH_SLOT_ID_SECONDARY";
    }
}
