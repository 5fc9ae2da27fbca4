/*
 * Starts payments through three channels. An Alipay order runs on a new background thread and
 * passes its result map to a callback. A web payment page opens at a URL picked by a stored flag.
 * A WeChat payment first registers the order's app id and saves it under wx_app_id. It then builds
 * a PayReq from the order fields, or shows a toast if WeChat is not installed.
 */
package app.misc

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.common.model.WeChatPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.misc.ToastUtil
import util.SpUtil

object PayHelper {
    private fun doPay(
        activity: Activity,
        orderInfo: String,
        success: (Map<String, String>) -> Unit
    ) {
        // The success callback runs on the background thread that payAsync starts, not on the
        // caller's thread.
        val result = PayTask(activity).payV2(orderInfo, true)
        success.invoke(result)
    }

    /**
     * 支付宝支付业务
     */
    fun payAsync(activity: Activity, orderInfo: String, success: (Map<String, String>) -> Unit) {
        val payRunnable = Runnable { doPay(activity, orderInfo, success) }

        // 在子线程中调用支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    fun openPaymentPage() {
        // Both branches open the same activity with the same tag; only the stored URL key differs.
        if (SpUtil.getInstance().getBoolean("isStrategyA")) {
            val url = SpUtil.getInstance().getString("isPayUrlA")
            PayWebViewActivity.start(url, "AI_PAINTING_ACTIVITY")
        } else {
            val url = SpUtil.getInstance().getString("isPayUrlB")
            PayWebViewActivity.start(url, "AI_PAINTING_ACTIVITY")
        }
    }

    fun registerWxApp(activity: Activity, appId: String) {
        WXAPIFactory.createWXAPI(activity, appId, true).registerApp(appId)
    }

    fun payWithWeChat(activity: Activity, weChatPay: WeChatPay) {
        registerWxApp(activity, weChatPay.appId)
        SpUtil.getInstance().putString("wx_app_id", weChatPay.appId)
        val msgApi = WXAPIFactory.createWXAPI(activity, weChatPay.appId, true)
        if (msgApi.isWXAppInstalled) {
            val request = PayReq()
            request.appId = weChatPay.appId
            request.partnerId = weChatPay.partnerid
            request.prepayId = weChatPay.prepayid
            request.packageValue = weChatPay.`package`
            request.nonceStr = weChatPay.nonceStr
            request.timeStamp = weChatPay.timeStamp
            request.sign = weChatPay.sign
            msgApi.sendReq(request)
        } else {
            ToastUtil.showToast("抱歉，您未安装微信")
        }
    }
}
