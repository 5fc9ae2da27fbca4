/*
 * Runs a WeChat payment from a JSON order string and reports the outcome. onCreate creates the SDK
 * handle from the app id stored under "wx_app_id" and checks that WeChat is installed. It then
 * calls startPay with the "params" extra. The SDK answers through onResp, which posts a
 * PayResultEvent to the app EventBus and closes the screen. Every path that cannot pay, such as a
 * missing app, missing params, bad JSON or a refused send, also finishes the activity.
 */
package com.calnedex.sss.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnedex.common.model.PayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import flowevent.AppViewModelStore
import flowevent.EventBus
import util.SpUtil
import app.misc.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Created in onCreate; startPay and onNewIntent use it with !!, so they need onCreate to have
     * run first.
     */
    private var api: IWXAPI? = null
    private var pendingParams: String? = null

    /**
     * The fields are read with optString, so a missing key becomes an empty string instead of an
     * error. Only malformed JSON reaches the catch. When sendReq returns false, no reply will
     * arrive, so the screen closes at once.
     */
    fun startPay(params: String?) {
        try {
            val obj = JSONObject(params)
            val request = PayReq()
            request.appId = SpUtil.getInstance().getString("wx_app_id")
            request.partnerId = obj.optString("partnerid")
            request.prepayId = obj.optString("prepayid")
            request.packageValue = obj.optString("package")
            request.nonceStr = obj.optString("noncestr")
            request.timeStamp = obj.optString("timestamp")
            request.sign = obj.optString("sign")
            if (!api!!.sendReq(request)) {
                finish()
            }
        } catch (e: JSONException) {
            finish()
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(
            this,
            SpUtil.getInstance().getString("wx_app_id"),
            true
        )
        // The launch intent goes to the SDK before the payment decision, so a reply carried by
        // this intent can reach onResp.
        api?.handleIntent(intent, this)
        if (api!!.isWXAppInstalled) {
            // The extra named "params" holds the JSON order string that startPay parses.
            val code = intent.getStringExtra("params")
            if (code != null) startPay(code) else {
                if (pendingParams != null) {
                    startPay(pendingParams)
                } else {
                    finish()
                }
            }
        } else {
            ToastUtil.showToast("抱歉，您未安装微信")
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later intent reads see this one, then lets the SDK
        // dispatch any reply in it.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseRequest: BaseReq) {}
    override fun onResp(baseResponse: BaseResp) {
        // Responses of other types are ignored and leave the activity open.
        if (baseResponse.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The SDK error code is passed on unchanged; in the WeChat SDK 0 means success and -2
            // means the user cancelled.
            val event = PayResultEvent(baseResponse.errCode)
            // Publish the pay result under the event class name, without delay
            AppViewModelStore.getViewModel(EventBus::class.java).postEvent(
                PayResultEvent::class.java.name,
                event,
                0L
            )
            // Closes only after the event is posted, so listeners get the result even though this
            // screen is gone.
            finish()
        }
    }

    companion object {
        const val PARAMS_KEY: String = "wxPayCode"
    }
}
