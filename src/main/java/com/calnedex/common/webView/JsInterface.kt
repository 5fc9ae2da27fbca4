/*
 * Bridge object exposed to web page JavaScript. It returns stored identifiers, the order entrance
 * and a fixed app code, and writes messages to the log. Purchase and close requests are forwarded
 * to a JsEventCallback, which must be supplied through setJsEventCallback before the page calls
 * them.
 */
package com.calnedex.common.webView

import tracker.TrackerSource

import android.webkit.JavascriptInterface

import util.AppLogger
import util.SpUtil

import analytics.AnalyticsTracker

/**
 * description: js native通信接口
 */
class JsInterface {
    /**
     * Is lateinit, so goBuyVip or onClose called before setJsEventCallback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: JsEventCallback

    interface JsEventCallback {
        /**
         * @desc:执行支付
         */
        fun goBuyVip(vipType: Int, payChannel: String,isAutoPay:Int)

        /**
         * @desc:关闭
         */
        fun onClose()
    }

    /**
     * @desc:获取Ids
     */
    @JavascriptInterface
    fun getIds(): String {
        // Returns two values joined by one comma, for example "a,b", with no escaping.
        return SpUtil.getInstance().getString("oaIdOrImei") + "," + AnalyticsTracker.getUuid()
    }

    /**
     *@desc:获取AppCode
     */
    @JavascriptInterface
    fun getAppCode(): String {
        return "033"
    }

    /**
     * @desc:输出日志
     */
    @JavascriptInterface
    fun showToastByAndroid(log: String) {
        // Despite its name, this only writes to the log and shows no toast.
        AppLogger.i("showToastByAndroid:$log")
    }

    /**
     * @desc:获取订单来源
     */
    @JavascriptInterface
    fun getOrderEntrance(): String {
        // Falls back to TrackerSource.NULL's entrance when no entrance has been stored.
        return SpUtil.getInstance().getString("tracker_order_entrance",TrackerSource.NULL.orderEntrance)
    }

    /**
     * @desc:支付
     */
    @JavascriptInterface
    fun goBuyVip(vipType: Int, payChannel: String,isAutoPay:Int) {
        callback.goBuyVip(vipType, payChannel,isAutoPay)
    }

    /**
     * @desc:关闭
     */
    @JavascriptInterface
    fun onClose() {
        callback.onClose()
        AppLogger.d("asdf-----onClose()")
    }

    fun setJsEventCallback(callback: JsEventCallback) {
        // A later call replaces the earlier callback.
        this.callback = callback
    }
}
