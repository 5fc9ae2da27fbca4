/*
 * Shows text passed in through the "content" extra, titles the page from the shared
 * ModelStore.funEnterType, and offers buttons to go home, reopen the camera or copy the text to
 * the clipboard. The companion start builds the intent from the application context and passes an
 * empty string when content is null. A banner ad is created in initView, then resumed, paused and
 * destroyed with the activity's lifecycle callbacks. Page analytics are sent from onResume, so
 * they fire again each time the screen comes back to the foreground.
 */
package com.calnedex.app_real.activity

import analytics.AnalyticsTracker
import app.ad.AdDismissListener
import app.core.AdSlotIds
import app.misc.ModelStore
import databinding.ActivityRealTextResultBinding
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.ad_lib.manager.AdBannerManager
import com.calnedex.common.ui.base.BaseActivity
import util.AppLogger
import app.misc.ToastUtil
import util.SpUtil
import constants.ResultCode

class RealTextResultActivity : BaseActivity() {
    /**
     * The first use of binding, at the tvContent line in initView, inflates the layout and sets it
     * as the content view.
     */
    private val binding by lazy { ActivityRealTextResultBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var bannerManager: AdBannerManager? = null

    override fun initView() {
        val content = intent.getStringExtra("content")
        binding.tvContent.text = content
        // Any entry type other than THREE_CODE or FOUR_CODE, including ONE_CODE and TWO_CODE, gets
        // the same title as THREE_CODE.
        val title = when(ModelStore.funEnterType) {
            ResultCode.THREE_CODE.code -> "拍照翻译"
            ResultCode.FOUR_CODE.code -> "文字提取"
            else -> "拍照翻译"
        }
        binding.tvTitle.text = title

        // Each button is disabled for a second after a click to ignore repeated taps
        val goHome = binding.ivGoHome
        goHome.setOnClickListener {
            goHome.isClickable = false
            // Finishing before starting the main screen keeps this page off the back stack.
            finish()
            RealMainActivity.start()
            goHome.postDelayed({ goHome.isClickable = true }, 1000L)
        }
        val toCamera = binding.tvToCamera
        toCamera.setOnClickListener {
            toCamera.isClickable = false
            finish()
            RealCameraActivity.launch()
            toCamera.postDelayed({ toCamera.isClickable = true }, 1000L)
        }

        val save = binding.tvSave
        save.setOnClickListener {
            save.isClickable = false
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = binding.tvContent.text.toString()
            ToastUtil.showToast("已经复制到剪切板")
            save.postDelayed({ save.isClickable = true }, 1000L)
        }

        initAdBanner()

        // The first visit to a result page marks the user as no longer new
        if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
            // Runs only on the first visit: once is_not_new_people is true, later visits leave
            // both flags unchanged.
            SpUtil.getInstance().putBoolean("is_not_new_people", true)
            SpUtil.getInstance().putBoolean("not_show_interstitial_flag", true)
        }
    }

    override fun initData() {

    }

    private fun trackPage(code: Int) {
        // Codes outside ONE_CODE to FOUR_CODE send no page event.
        when (code) {
            ResultCode.ONE_CODE.code -> {
                AnalyticsTracker.trackPageShow("文档扫描结果页")
            }
            ResultCode.TWO_CODE.code -> {
                AnalyticsTracker.trackPageShow("证件扫描结果页")
            }
            ResultCode.THREE_CODE.code -> {
                AnalyticsTracker.trackPageShow("拍照翻译结果页")
            }
            ResultCode.FOUR_CODE.code -> {
                AnalyticsTracker.trackPageShow("提取文字结果页")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bannerManager?.resume()
        trackPage(ModelStore.funEnterType)
    }

    override fun onPause() {
        super.onPause()
        bannerManager?.pause()
    }

    private fun initAdBanner() {
        bannerManager = AdBannerManager(this, object : AdDismissListener {
            override fun onAdOpen() {
                // Logs "onShowFail" when the ad opens and hides the loading indicator.
                AppLogger.log("onShowFail")
                dismissLoading()
            }

            override fun onAdAgree() {

            }

            override fun onAdClose() {
                AppLogger.log("onAdClose")
            }

        }).apply {
            configure(AdSlotIds.getBannerId(), AdSlotIds.getBannerTitle())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // bannerManager is set in initView, so the safe call only matters if initView never ran.
        bannerManager?.destroy2()
    }

    companion object {
        fun start(content: String?){
            val intent = Intent(Utils.getApp(), RealTextResultActivity::class.java)
            intent.putExtra("content", content ?: "")
            ActivityUtils.startActivity(intent)
        }
    }
}
