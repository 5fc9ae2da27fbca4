/*
 * Hosts a payment page in a WebView and carries out the subscription purchase the page asks for
 * through its JavaScript callbacks. A purchase request stores a status and asks the view model for
 * order info. The order observer then picks one of three paths: open Alipay through a deep link,
 * call the Alipay SDK, or call WeChat Pay. Results come back through onNewIntent, the SDK
 * callback, or a WeChat result event on the EventBus. Every successful path queries the user's
 * sign state, saves the VIP flags and opens the main screen.
 */
package com.calnedex.app_real.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import ads.interstitial.RewardAdManager
import analytics.AnalyticsTracker
import app.misc.PayHelper
import app.pelvirio.viewmodel.PayWebViewViewModel
import app.sdk.AppSdk
import com.calnedex.app_real.databinding.ActivityPayWebviewBinding
import com.calnedex.common.model.AlipayResultInfo
import com.calnedex.common.model.PayResultEvent
import com.calnedex.common.model.QueryUserSignReq
import com.calnedex.common.model.UserInfoModel
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.webView.RobustWebView
import com.calnedex.common.webView.WebViewCacheHolder
import com.calnedex.common.webView.WebViewListener
import flowevent.AppViewModelStore
import flowevent.EventBus
import kotlinx.coroutines.Dispatchers
import util.AppLogger
import util.EnvHelper
import app.misc.ToastUtil
import util.SpUtil

class PayWebViewActivity : BaseActivity() {
    private lateinit var webView: RobustWebView
    private lateinit var mDestination: String
    private lateinit var mURL: String
    /**
     * Set to true only when the Alipay app is opened through a deep link. onResume then queries
     * the sign state on return, unless onNewIntent has cleared the flag first.
     */
    private var isPaying = false
    private var disposable: RewardAdManager? = null
    val TAG = "PayWebViewActivity"

    companion object {
        /**
         * A null destination becomes "MAIN_ACTIVITY". This value later decides where
         * routeToDestination goes when the page is closed.
         */
        fun start(url: String, destination: String? = null) {
            val intent = Intent(com.blankj.utilcode.util.Utils.getApp(), PayWebViewActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_destination", destination ?: "MAIN_ACTIVITY")
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, and that first access
     * is the addView call in initView.
     */
    private val binding: ActivityPayWebviewBinding by lazy {
        ActivityPayWebviewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel: PayWebViewViewModel by viewModels()
    /**
     * Stays -1 until goBuyVip stores the page's status. For Alipay, 0 opens the app through a deep
     * link, a positive value uses the SDK, and a negative value does nothing.
     */
    private var payStatus = -1

    override fun initData() {

    }

    /**
     * Only onPageFinished is used, to hide the loading indicator that initView shows before
     * loadUrl.
     */
    private val webViewListener = object : WebViewListener {
        override fun onProgressChanged(webView: RobustWebView, progress: Int) {
        }

        override fun onPageFinished(webView: RobustWebView, url: String) {
            dismissLoading()
        }

        override fun onReceivedTitle(webView: RobustWebView, title: String) {
        }
    }


    /**
     * Looks up the Alipay package by name. NameNotFoundException is read as "not installed".
     */
    private fun isAlipayInstalled(): Boolean {
        val packageManager = packageManager
        try {
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Receives the deep link back from the Alipay app. onNewIntent runs before onResume, so
     * clearing isPaying here stops onResume from starting a second sign query.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            isPaying = false
            AppLogger.log(intent.data.toString())
            intent.data?.let { data ->
                val resultCode = data.getQueryParameter("code")
                val resultMsg = data.getQueryParameter("sub_msg")
                // "10000" starts the sign refresh. "6001" is neither tracked nor shown. Any other
                // code is tracked, reported and shown as a toast. A missing sub_msg prints as
                // "null".
                if ("10000" == resultCode) {
                    refreshUserSign()
                } else {
                    if ("6001" != resultCode) {
                        AnalyticsTracker.trackOrder(
                            "支付宝订阅失败",
                            "支付宝Code:$resultCode",
                            resultMsg.toString()
                        )
                        viewModel.sendOrderFailedInfo("支付宝订阅失败!--支付宝Code:$resultCode,$resultMsg")
                        ToastUtil.showToast(resultMsg.toString())
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading indicator when the user leaves for the payment app, so it is not still
        // showing on return.
        dismissLoading()
    }

    override fun initView() {
        // Missing extras become "". An empty destination matches no branch in routeToDestination,
        // so a close request would leave the page open.
        mURL = intent.getStringExtra("extra_url") ?: ""
        mDestination = intent.getStringExtra("extra_destination") ?: ""
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        webView = WebViewCacheHolder.acquireWebViewInternal( this)
        // The listener is set before loadUrl so that the first onPageFinished dismisses the
        // loading indicator.
        webView.setWebViewListener(webViewListener)
        binding.webContainer.addView(webView)

        showLoading()
        webView.loadUrl(mURL)
        observePayOrder()
        setupJsCallBack()
    }

    private fun setupJsCallBack() {
        webView.setJsCallBack(object : RobustWebView.JsCallBack {
            override fun goBuyVip(vipType: Int, payChannel: String, status: Int) {
                // Stored before the order query because the order observer branches on payStatus
                // when the result arrives.
                payStatus = status
                viewModel.queryPayOrderInfo(vipType, payChannel)
                // Tracking runs only while "is_not_new_people" is unset. A successful
                // refreshUserSign sets it to true.
                if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
                    AnalyticsTracker.trackPageClick(
                        "新人订阅页",
                        "订阅按钮"
                    )
                }
            }

            override fun onClose() {
                if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
                    AnalyticsTracker.trackPageClick(
                        "新人订阅页",
                        "×"
                    )
                }
                routeToDestination(mDestination)
            }
        })
        // 订阅微信支付结果事件
        AppViewModelStore.getViewModel(EventBus::class.java).observe(
            this,
            PayResultEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            sticky = false
        ) { event: PayResultEvent ->
            if (event.errCode == 0) {
                // 刷新签名是否为VIP
                refreshUserSign()
            } else {
                // -2 maps to a user-cancel message and is not reported. Only -1 and unknown codes
                // reach tracking and sendOrderFailedInfo.
                val errMsg = when (event.errCode) {
                    -1 -> "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常原因等"
                    -2 -> "用户取消支付"
                    else -> "未知错误"
                }
                if (event.errCode != -2) {
                    AnalyticsTracker.trackOrder(
                        "微信订阅失败",
                        "微信Code:" + event.errCode,
                        errMsg
                    )
                    AppLogger.log("是否沙箱环境:${EnvHelper.instance.getCurrentEnv().isSandbox}--" + "微信Code:" + event.errCode + "," + errMsg)
                    viewModel.sendOrderFailedInfo("微信订阅失败!--微信Code:" + event.errCode + "," + errMsg)
                }
            }
        }
    }

    private fun observePayOrder() {
        viewModel.payOrderInfo.observe(this@PayWebViewActivity) {
            // Any channel other than "alipay" goes to WeChat Pay and uses payParam instead of
            // payStr.
            if (viewModel.payChannel=="alipay") {
                if (payStatus ==0){
                    if (isAlipayInstalled()) {
                        isPaying = true
                        // payStr is used as a URI that the Alipay app handles. isPaying is set
                        // first so onResume queries the sign state when the user comes back.
                        val aliPayUri: Uri =Uri.parse(it.payStr)
                        val intent =  Intent(Intent.ACTION_VIEW, aliPayUri)
                        startActivity(intent)
                    } else {
                        ToastUtil.showToast("请先安装支付宝")
                    }
                }else if (payStatus > 0) {
                    PayHelper.payAsync(this, it.payStr) { r ->
                        runOnUiThread { handleAlipayResult(r) }
                    }
                }
            } else {
                PayHelper.payWithWeChat(this, it.payParam)
            }

        }
    }

    /**
     * "9000" starts the sign refresh and "6001" is ignored. Other codes are tracked, logged and
     * reported. A toast appears only when the "result" entry is non-empty JSON, and it shows that
     * JSON's sub_msg.
     */
    private fun handleAlipayResult(r: Map<String, String>) {
        AppLogger.log(com.blankj.utilcode.util.GsonUtils.toJson(r))
        val resultCode = r["resultStatus"]
        val resultMsg = r["memo"]
        // 订阅成功 检测是否是VIP
        if ("9000" == resultCode) {
            refreshUserSign()
        } else if ("6001" != resultCode) {
            AnalyticsTracker.trackOrder("支付宝订阅失败", "支付宝Code:$resultCode", resultMsg.toString())
            AppLogger.log("是否沙箱环境:${EnvHelper.instance.getCurrentEnv().isSandbox}--"+"支付宝Code:$resultCode,$resultMsg")
            viewModel.sendOrderFailedInfo("支付宝订阅失败!--支付宝Code:$resultCode,$resultMsg")
            val result = r["result"]
            if (!result.isNullOrEmpty()) {
                val alipayResultInfo = com.blankj.utilcode.util.GsonUtils.fromJson(result, AlipayResultInfo::class.java)
                ToastUtil.showToast(alipayResultInfo.sub_msg)
            }
        }
    }

    /**
     * Back presses are swallowed, so the page can only be left by the JS close callback or a
     * payment result.
     */
    override fun onBackPressed() {

    }

    override fun onResume() {
        super.onResume()
        // The page-show event fires on every resume, including returns from a payment app, for as
        // long as the user is still marked as new.
        if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
            AnalyticsTracker.trackPageShow("新人订阅页")
        }
        if (isPaying) {
            refreshVipStatus()
        }
    }

    /**
     * Unlike refreshUserSign, this acts only when data is "1": it turns off AppSdk, saves both
     * flags and leaves. Any other answer keeps the user on the page.
     */
    private fun refreshVipStatus() {
        runOnUiThread {
            viewModel.userSignResult.observe(this@PayWebViewActivity) { result ->
                if (result.succ) {
                    if ("1" == result.data) {
                        AppSdk.enabled = false
                        SpUtil.getInstance().putBoolean("is_vip",true)
                        SpUtil.getInstance().putBoolean("is_not_new_people", true)
                        RealMainActivity.start()
                        finish()
                    }
                }
            }
            // The observer is registered before queryUserSign so the answer to this query is
            // delivered to it.
            val loginUserInfo = SpUtil.getInstance().getObject("user_info", UserInfoModel::class.java)
            val queryUserSignReq = QueryUserSignReq("033", loginUserInfo.userId)
            viewModel.queryUserSign(queryUserSignReq)
        }
    }
    /**
     * Leaves for the main screen after any answer, even a failed one. The flags are written only
     * when succ is true.
     */
    private fun refreshUserSign() {
        runOnUiThread {
            viewModel.userSignResult.observe(this@PayWebViewActivity) { result ->
                if (result.succ) {
                    // AppSdk stays enabled only if it was already enabled and data is "0". For
                    // example, enabled=true with data "1" gives false, and is_vip is saved.
                    AppSdk.enabled = AppSdk.enabled&&"0" == result.data
                    if ("1" == result.data) {
                        SpUtil.getInstance().putBoolean("is_vip",true)
                    }
                    SpUtil.getInstance().putBoolean("is_not_new_people", true)
                }
                RealMainActivity.start()
                finish()
            }
            val loginUserInfo = SpUtil.getInstance().getObject("user_info", UserInfoModel::class.java)
            val queryUserSignReq = QueryUserSignReq("033", loginUserInfo.userId)
            viewModel.queryUserSign(queryUserSignReq)
        }
    }
    private fun routeToDestination(destination: String){
        // "MAIN_ACTIVITY" and "SPLASH" both open the main screen. "AI_PAINTING_ACTIVITY" only
        // finishes, returning to the previous screen. Any other value does nothing.
        when(destination){
            "MAIN_ACTIVITY"->{
                RealMainActivity.start()
                finish()
            }
            "SPLASH"->{
                RealMainActivity.start()
                finish()
            }
            "AI_PAINTING_ACTIVITY"->{
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with acquireWebViewInternal in initView.
        WebViewCacheHolder.prepareWebView()
        // Unregistering by the class-name key matches the observe call in setupJsCallBack.
        AppViewModelStore.getViewModel(EventBus::class.java).unregister(PayResultEvent::class.java.name)
        disposable?.destroy()
    }

}
