/*
 * Runs the launch screen. After privacy consent it sets up crash reporting and the WebView cache,
 * gets a device id, starts a 15-second progress timer and starts attribution tracking. The
 * attribution callback stores the result, marks non-organic users as genuine, reports the user
 * segment and creates the user record, then loads a splash ad and preloads a reward ad. initData
 * fetches the A/B split probability and the two pay URLs through the view model, and the pay page
 * is preloaded once a genuine user has both URLs. The first ad callback or timer finish to arrive
 * routes the user via finishSplash, which reads the preferences written along the way.
 */
package com.calnedex.sss.activity

import tracker.TrackerSource
import analytics.AnalyticsTracker
import app.ads.AdManager
import app.core.AdSlotIds
import app.binding.LoadingLayoutBinding
import dialog.PrivacyDialog
import viewmodel.SplashViewModel
import app.sdk.AppSdk
import ads.interstitial.RewardAdManager
import interstitial.SplashAd
import storage.AppConfig
import util.SpUtil
import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealMainActivity
import com.calnedex.common.CommonApplication
import com.calnedex.common.model.ConfigModelReq
import com.calnedex.common.model.CreateUserReq
import com.calnedex.common.model.PayConfigModel
import com.calnedex.common.model.ReYunBean
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.utils.OaIdHelper
import com.calnedex.common.webView.WebViewCacheHolder
import com.calnedex.common.webView.WebViewInitTask
import com.calnedex.sss.R
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    // 创建视图绑定并设置为内容视图
    private val binding: LoadingLayoutBinding by lazy {
        // The content view is set only when binding is first accessed, because the lazy block
        // inflates and calls setContentView together.
        LoadingLayoutBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private val viewModel: SplashViewModel by viewModels()
    /**
     * Becomes true only inside loadPayWebView and makes later preloadPayWebView calls return
     * early.
     */
    private var payViewLoaded = false

    private var adManager: SplashAd? = null
    private var progressTimer: ProgressTimer? = null
    /**
     * Read from the launch_type intent extra, defaulting to 1. Only 1 makes finishSplash open a
     * next screen; any other value just finishes.
     */
    private var launchType = 1
    /**
     * Filled by the OAID callback and used as user id, ad segment id, tracking id and create-user
     * field.
     */
    private var oaId = ""
    /**
     * Set to "1" for genuine users and "2" otherwise in reportUserSegment, before it is sent to
     * the ad segment and the create-user request.
     */
    private var channel = "2"

    companion object

    /**
     * Cancels the timer and shows 100%, then picks the next screen from preferences. A genuine
     * user who is neither VIP nor flagged is_not_new_people gets the pay page at URL A or B. Other
     * genuine users go to RealMainActivity, and non-genuine users go to MainActivity.
     */
    private fun finishSplash() {
        progressTimer?.cancel()
        progressTimer?.updateProgress(0)
        if (launchType == 1) {
            if (SpUtil.getInstance().getBoolean("isGenuine")) {
                if (!SpUtil.getInstance().getBoolean("is_vip") && !SpUtil.getInstance().getBoolean("is_not_new_people")) {
                    SpUtil.getInstance().putString(
                        "tracker_order_entrance", TrackerSource.NEW_PEOPLE_PROCESS.orderEntrance
                    )
                    if (SpUtil.getInstance().getBoolean("isStrategyA")) {
                        PayWebViewActivity.start(SpUtil.getInstance().getString("isPayUrlA"), "SPLASH")
                    } else {
                        PayWebViewActivity.start(SpUtil.getInstance().getString("isPayUrlB"), "SPLASH")
                    }
                } else {
                    RealMainActivity.start()
                }
            } else {
                MainActivity.start()
            }
        }
        finish()
    }

    /**
     * Runs on the UI thread because it touches views and starts a CountDownTimer. The timer starts
     * only here, so the progress bar waits for the device id.
     */
    private val oaIdListener = OaIdHelper.OaIdListener { id ->
        this@SplashActivity.runOnUiThread {
            // If the id is empty or matches the constant compared here, the Android ID is used
            // instead.
            oaId = if (!TextUtils.isEmpty(id) && "00000000-0000-0000-0000-000000000000" != id) {
                id!!
            } else {
                DeviceUtils.getAndroidID()
            }
            SpUtil.getInstance().putString("oaIdOrImei", oaId)
            progressTimer = ProgressTimer(15000, 50)
            progressTimer?.start()
            AdManager.init(CommonApplication.instance, oaId)
            val oaIdChars = oaId.toCharArray()
            if (oaIdChars.isNotEmpty()) {
                // The strategy comes from the parity of the last character's code. For example, an
                // id ending in '4' (code 52) gives A, and '7' (code 55) gives B. The
                // group-probability observer in initData also writes isStrategyA, so whichever
                // runs later decides.
                SpUtil.getInstance().putBoolean("isStrategyA", (oaIdChars[oaIdChars.size - 1].code % 2 == 0))
            }
            val currentAttribution = SpUtil.getInstance().getString("attribution")
            // With attribution cached from an earlier launch, segmenting and ad loading start at
            // once. The attribution callback repeats them when the new query returns.
            if (currentAttribution.isNotEmpty()) {
                // 已有归因：上报分群、加载开屏广告、预加载激励广告
                reportUserSegment()
                loadSplashAd()
                RewardAdManager.getInstance().preloadRewardAd(this)
            }
            initTracking()
        }
    }

    /**
     * The raw message and today's date are stored whatever the code is, so reportUserSegment later
     * sees attribution as present. Only a 200 response is parsed, and any result other than
     * "organic" marks the user genuine and tries the pay preload.
     */
    private val appLaunchInviteListener: (Int, String) -> Unit = { code, message ->
        SpUtil.getInstance().putString("attribution", message)
        SpUtil.getInstance().putString("attribution_date", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
        if (code == 200) {
            val data = GsonUtils.fromJson(message, ReYunBean::class.java)
            if (data?.info != null) {
                val result = data.info.result
                if ("organic" != result) {
                    SpUtil.getInstance().putBoolean("isGenuine", true)

                    preloadPayWebView()
                }
                SpUtil.getInstance().putString("re_yun_info_result", result)
            }
        }
        // 拉取归因后，按用户分群上报，再开始广告拉取
        reportUserSegment()
        loadSplashAd()
        RewardAdManager.getInstance().preloadRewardAd(this)
    }

    /**
     * Takes a WebView from WebViewCacheHolder, attaches it to frameThree and loads the URL for the
     * current strategy. This makes the later pay page open from a warmed-up view.
     */
    private fun loadPayWebView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        val web = WebViewCacheHolder.acquireWebViewInternal(this)
        binding.frameThree.addView(web)
        if (SpUtil.getInstance().getBoolean("isStrategyA")) {
            web.loadUrl(SpUtil.getInstance().getString("isPayUrlA"))
        } else {
            web.loadUrl(SpUtil.getInstance().getString("isPayUrlB"))
        }
        payViewLoaded = true
    }

    /**
     * Agreeing stores agreePrivacy and runs the same two steps initView runs for returning users.
     * Cancelling closes the activity.
     */
    fun showPrivacyDialog() {
        val dialog = PrivacyDialog(object : PrivacyDialog.Listener {
            override fun onAgree() {
                SpUtil.getInstance().putBoolean("agreePrivacy", true)

                initCrashAndWebView()
                fetchDeviceIds()
            }

            override fun cancel() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "SplashDialog")
    }

    /**
     * Labels the user as no attribution, new user (attribution dated today) or old user. It passes
     * channel and oaId to the ad mediation segment and ends by submitting the create-user request.
     * It is also called from the timer's onFinish.
     */
    fun reportUserSegment() {
        val attribution = SpUtil.getInstance().getString("attribution")
        val isEmpty = attribution.isEmpty()
        channel = if (SpUtil.getInstance().getBoolean("isGenuine")) "1" else "2"

        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        if (isEmpty) {// 无归因
            AnalyticsTracker.init(CommonApplication.instance, "无归因")
        } else if (today == SpUtil.getInstance().getString("attribution_date")) {// 新用户
            AnalyticsTracker.init(CommonApplication.instance, "新用户")
        } else {// 老用户
            AnalyticsTracker.init(CommonApplication.instance, "老用户")
        }
        AnalyticsTracker.trackPopShow("展示隐私协议弹窗")
        val gMConfigUserInfoForSegment =
            GMConfigUserInfoForSegment().apply {
                this.channel = this@SplashActivity.channel
                userId = oaId
            }
        GMMediationAdSdk.setUserInfoForSegment(gMConfigUserInfoForSegment)
        submitCreateUser()
    }

    /**
     * 非自然量用户且支付地址 A、B 均已配置时，在主线程预加载支付 WebView；已加载过则跳过。
     */
    fun preloadPayWebView() {
        // Called from both the pay-URL observer and the attribution callback, so the load happens
        // when the later of the two supplies the last missing condition.
        if (payViewLoaded) return
        if (!SpUtil.getInstance().getBoolean("isGenuine")) return
        val urlA = SpUtil.getInstance().getString("isPayUrlA")
        if (urlA.isEmpty()) return
        val urlB = SpUtil.getInstance().getString("isPayUrlB")
        if (urlB.isEmpty()) return

        this.runOnUiThread {
            loadPayWebView()
        }
    }

    /**
     * Results arrive asynchronously in oaIdListener.
     */
    fun fetchDeviceIds() {
        val oaidHelper = OaIdHelper(oaIdListener, this@SplashActivity)
        oaidHelper.getDeviceIds()
    }

    override fun initView() {
        // A missing intent or extra both give 1.
        launchType = this@SplashActivity.intent?.getIntExtra("launch_type", 1) ?: 1
        if (SpUtil.getInstance().getBoolean("agreePrivacy")) {
            initCrashAndWebView()
            fetchDeviceIds()
        } else {
            showPrivacyDialog()
        }
    }

    /**
     * Both network requests run while the activity is at least created. Their LiveData observers
     * write the preferences that the strategy and pay-page logic read.
     */
    override fun initData() {
        lifecycleScope.launchWhenCreated {
            viewModel.requestGroupProbability(ConfigModelReq("033", "group_probability"))
        }
        viewModel.groupProbabilityData().observe(this) {
            if (SpUtil.getInstance().getInt("strategyNum", 0) > 0) return@observe // 已经分配过
            // Draws 0 to 99 and picks A when the draw is at most profileValue. For example, a
            // value of 30 with a draw of 25 gives A. A stored draw of 0 fails the guard above, so
            // the next emission draws again.
            val random = (Math.random() * 100).toInt()
            SpUtil.getInstance().putInt("strategyNum", random)
            SpUtil.getInstance().putBoolean("isStrategyA", random <= it.data.profileValue.toInt())
        }

        lifecycleScope.launchWhenCreated {
            viewModel.requestPayUrl(ConfigModelReq("033", "pay_url"))
        }
        viewModel.payUrlData().observe(this) {
            val data = GsonUtils.fromJson(
                it.data.profileValue, PayConfigModel::class.java
            )
            SpUtil.getInstance().putString("isPayUrlA", data.url_a)
            SpUtil.getInstance().putString("isPayUrlB", data.url_b)
            // 加载支付页
            preloadPayWebView()

        }
        viewModel.userInfoData().observe(this) {
            if (it.succ) {
                SpUtil.getInstance().putObject("user_info", it.data)
                // VIP status is true only when isMember is exactly "1".
                SpUtil.getInstance().putBoolean("is_vip", "1" == it.data.isMember)
                AppSdk.init2(
                    this, it.data.userId.toLong(), oaId, AppConfig.get().getProperty("base_url")
                )
            }
        }
    }

    /**
     * Ticks every 50 ms, and each tick adds 1/3 percent, so 300 ticks over 15000 ms reach 100. If
     * no ad callback cancels it first, onFinish reports the segment and moves on.
     */
    inner class ProgressTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        var progress = 0f

        override fun onTick(millisUntilFinished: Long) {
            if (!this@SplashActivity.isFinishing) {
                updateProgress(1)
            }
        }

        override fun onFinish() {
            if (!this@SplashActivity.isFinishing) {
                updateProgress(0)
            }
            reportUserSegment()
            callGoToNextScreen()
        }

        /**
         * Passing 0 jumps to 100. Any other value adds value/3, so 100 from onAdLoaded adds about
         * 33.
         */
        fun updateProgress(interval: Int) {
            progress = if (interval == 0) {
                100f
            } else {
                progress + interval * 1f / 3
            }
            binding.progressBar.progress = progress.toInt()
            val string = SpannableString(resources.getString(R.string.loading) + progress.toInt() + "%")
            // indexOf gives -1 when the character is missing, so start becomes 0. The span runs
            // from just after the first '载' up to the percent sign and colours that range.
            val start = string.indexOf("载") + 1
            val end = string.indexOf("%")
            string.setSpan(PrivacyLinkSpan(this@SplashActivity), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.messageText.movementMethod = LinkMovementMethod.getInstance()
            binding.messageText.highlightColor = 0
            binding.messageText.text = string
        }
    }

    /**
     * Gives the spanned text a fixed colour with no underline. Clicking does nothing.
     */
    inner class PrivacyLinkSpan(private val activity: SplashActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = activity.resources.getColor(R.color.color_FF333F4E)
            ds.isUnderlineText = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is tracked only after privacy consent.
        if (SpUtil.getInstance().getBoolean("agreePrivacy")) {
            AnalyticsTracker.trackPageShow("启动页")
        }
    }

    /**
     * onAdLoaded stops the timer, so the fallback in onFinish no longer fires, and moving on then
     * depends on the finish, dismiss or skip callbacks. The ad is shown in frameTwo and requested
     * with the stored oaIdOrImei.
     */
    fun loadSplashAd() {
        adManager = SplashAd(
            this, object : SplashAd.Listener {
                override fun onAdLoaded() {
                    progressTimer?.updateProgress(100)
                    progressTimer?.cancel()
                }

                override fun onAdFinished() {
                    callGoToNextScreen()
                }

                override fun onAdDismiss() {
                    callGoToNextScreen()
                }

                override fun onAdSkip() {
                    callGoToNextScreen()
                }

            })
        val canonicalSplashId = AdSlotIds.getSplashId()
        adManager?.load(
            SpUtil.getInstance().getString("oaIdOrImei"),
            canonicalSplashId,
            AdSlotIds.secondarySplashId(),
            binding.frameTwo
        )
    }

    /**
     * Back presses are ignored, so the splash can only be left through finishSplash or the privacy
     * dialog's cancel.
     */
    override fun onBackPressed() {
    }

    /**
     * Ad callbacks may arrive off the main thread, so navigation is posted to the UI thread.
     */
    private fun callGoToNextScreen() {
        this@SplashActivity.runOnUiThread {
            finishSplash()
        }
    }

    fun initTracking() {
        val initParameters = InitParameters()
        initParameters.run {
            appKey = "YOUR_REYUN_APP_KEY"
            channelId = ""
            oid = "YOUR_REYUN_OID"
            oaid = oaId
        }

        // The listener is registered before init so the attribution result reaches
        // appLaunchInviteListener.
        Tracking.setAttributionQueryListener { code, message ->
            appLaunchInviteListener.invoke(code, message)
        }
        Tracking.initWithKeyAndChannelId(application, initParameters)
        Tracking.setLoginSuccessBusiness(oaId)

    }

    /**
     * Runs only after privacy consent, from initView or the dialog's onAgree.
     */
    private fun initCrashAndWebView() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        WebViewInitTask.init(application)
        WebViewCacheHolder.prepareWebViewNow()
    }

    /**
     * Assets are taken from the activity's Resources object.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    fun submitCreateUser() {
        val attributionJson = SpUtil.getInstance().getString("attribution")
        // The attribution result is reported as-is unless it is missing, unparsable or "organic",
        // in which case the label "自然量" (natural traffic) is sent.
        val type = if (!TextUtils.isEmpty(attributionJson)) {
            val attributionBean = GsonUtils.fromJson(attributionJson, ReYunBean::class.java)
            if (attributionBean?.info != null && "organic" != attributionBean.info.result) {
                attributionBean.info.result
            } else {
                "自然量"
            }
        } else {
            "自然量"
        }

        val os = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val sys = "安卓" + DeviceUtils.getSDKVersionName()
        // The imei field stays empty when oaId fell back to the Android ID.
        val imei = if (oaId == DeviceUtils.getAndroidID()) "" else oaId
        val version = if (SpUtil.getInstance().getBoolean("isStrategyA", false)) {
            "A"
        } else {
            "B"
        }
        // The response arrives in the userInfoData observer in initData, which stores the user and
        // VIP flag and initialises AppSdk.
        viewModel.createUser(CreateUserReq(
            "033",
            oaId, // OAID
            channel,
            os, //手机型号
            sys, //系统版本
            "V1.0.3", //app版本
            type,//归因
            imei,
            DeviceUtils.getAndroidID(),
            version
        ))
    }

    /**
     * Cancelling the timer stops a later onFinish from navigating out of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressTimer?.cancel()
        adManager?.destroy()
    }
}
