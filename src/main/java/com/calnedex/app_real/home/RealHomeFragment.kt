/*
 * Home screen that turns taps on several tiles into a scan mode, stores that mode in ModelStore
 * and launches the camera activity. It also shows a VIP purchase button that opens one of two
 * stored pay URLs. Two ad managers are built in initView before the click listeners are attached.
 * The first counts daily ad views in SpUtil. The second dismisses loading and reopens the camera
 * when its ad closes. onResume shows or hides the VIP button to match the current VIP status.
 */
package com.calnedex.app_real.home

import android.view.View
import app.ad.AdCallbackHandler
import app.ad.AdEventListener
import analytics.AnalyticsTracker
import app.base.BaseFragment
import viewbinding.viewBinding
import util.SpUtil
import util.VipManager
import constants.ResultCode
import tracker.TrackerSource
import app.misc.ModelStore
import com.blankj.utilcode.util.TimeUtils
import com.calnedex.app_real.R
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealCameraActivity
import com.calnedex.app_real.databinding.RealFragmentHomeBinding
import ads.interstitial.InterstitialAdManager
import ads.interstitial.RewardAdManager

class RealHomeFragment : BaseFragment(R.layout.real_fragment_home) {



    /**
     * Holds an InterstitialAdManager whose listener stamps lastAdTime and keeps the per-day ad
     * view count.
     */
    private  var rewardAd: InterstitialAdManager? = null

    /**
     * Holds a RewardAdManager created with a false flag; when its ad closes, it opens the camera
     * with whatever scanType was last selected.
     */
    private  var interstitialAd: RewardAdManager? = null


    /**
     * Bound from the fragment's view, so it may be read only while that view exists, as in
     * initView and onResume.
     */
    private  val binding: RealFragmentHomeBinding by viewBinding {RealFragmentHomeBinding .bind(it)}

    override fun loadData() {

    }

    override fun initView() {
        initInterstitialAd()
        initRewardAd()
        // Each entry is disabled for a second after a tap to block repeated clicks
        binding.homeIvBanner.setOnClickListener {
            it.isClickable=false
            // The banner and the first tile both lead to the same ONE_CODE mode.
            selectScanType(ResultCode.ONE_CODE)
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }

        binding.homeIvOne.setOnClickListener {
            it.isClickable=false
            selectScanType(ResultCode.ONE_CODE)
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }
        binding.homeIvTwo.setOnClickListener {
            it.isClickable=false
            selectScanType(ResultCode.ONE_CODE)
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }
        binding.homeIvThree.setOnClickListener {
            it.isClickable=false
            selectScanType(ResultCode.TWO_CODE)
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }
        binding.homeIvFour.setOnClickListener {
            it.isClickable=false
            selectScanType(ResultCode.THREE_CODE)
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }
        binding.homeIvFive.setOnClickListener {
            it.isClickable=false
            selectScanType(ResultCode.FOUR_CODE)
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }

        binding.homeIvBuyVip.setOnClickListener {
            it.isClickable=false
            // The entrance is saved before the pay page starts, so order tracking can later read
            // it from SpUtil.
            SpUtil.getInstance().putString("tracker_order_entrance", TrackerSource.MAIN.orderEntrance)

            // When the flag is true the URL stored under isPayUrlA is used, otherwise the one
            // under isPayUrlB.
            if (SpUtil.getInstance().getBoolean("isStrategyA")) {
                val payUrl = SpUtil.getInstance().getString("isPayUrlA")
                PayWebViewActivity.start(payUrl)
            } else {
                val payUrl = SpUtil.getInstance().getString("isPayUrlB")
                PayWebViewActivity.start(payUrl)
            }
            it.postDelayed({
                it.isClickable=true
            }, 1000)
        }

        AnalyticsTracker.trackPageShow(from="首页")
    }
    /**
     * Starts at construction time and is refreshed on every tile tap.
     */
    private var lastScanTime = System.currentTimeMillis()
    /**
     * Defaults to ONE_CODE, so a camera launch before any tap uses that mode.
     */
    private var scanType = ResultCode.ONE_CODE

    private var lastAdTime = 0L
    private fun selectScanType(type: ResultCode) {
        // The order matters: the analytics event is logged first, then scanType is stored before
        // openCamera reads it.
        showLoadingAnimation(type.code)
        scanType = type
        lastScanTime = System.currentTimeMillis()
        openCamera()
    }

    private fun initInterstitialAd() {
        interstitialAd = RewardAdManager(requireActivity(), false, object : AdCallbackHandler {
            override fun onAdOpen() {
                dismissLoading()
            }

            override fun onAdClose() {
                dismissLoading()
                openCamera()
            }

            override fun onAdAgree(){

            }
        })
    }

    private fun initRewardAd() {
        rewardAd = InterstitialAdManager(requireActivity(), object : AdEventListener {
            override fun onAdOpen() {
                lastAdTime = System.currentTimeMillis()
            }

            // Counts the ads watched today, resetting the count on a new day
            override fun onAdAgree() {
                // On the first agree of a new day the stored day differs, so the count resets to 0
                // and then rises to 1; a second agree on the same day makes it 2.
                val currentDay = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                if (currentDay != SpUtil.getInstance().getString("home_ad_day", "")) {
                    SpUtil.getInstance().putString("home_ad_day", currentDay)
                    SpUtil.getInstance().putInt("home_ad_count", 0)
                }
                var currentCount = SpUtil.getInstance().getInt("home_ad_count", 0)
                currentCount++
                SpUtil.getInstance().putInt("home_ad_count", currentCount)
            }

            override fun onAdClose() {
                lastAdTime = System.currentTimeMillis()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.destroy()
    }

    private fun openCamera() {
        // The mode reaches the camera activity only through this shared field, so it has to be set
        // before launch.
        ModelStore.funEnterType = scanType.code
        RealCameraActivity.launch()
    }

    private fun showLoadingAnimation(codeType: Int) {
        // Each known code logs a page-show event with its own label; any other code logs nothing.
        when (codeType) {
            ResultCode.ONE_CODE.code -> {
                AnalyticsTracker.trackPageShow(from = "文档扫描加载动画")
            }
            ResultCode.TWO_CODE.code -> {
                AnalyticsTracker.trackPageShow(from = "证件扫描加载动画")
            }
            ResultCode.THREE_CODE.code -> {
                AnalyticsTracker.trackPageShow(from = "拍照翻译加载动画")
            }
            ResultCode.FOUR_CODE.code -> {
                AnalyticsTracker.trackPageShow(from = "提取文字加载动画")
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)


    }

    override fun onResume() {
        super.onResume()

        // The button's visibility is checked on every resume, so a purchase made on the pay page
        // is reflected when the user returns.
        if (VipManager.isVip()) {
            if (binding.homeIvBuyVip.visibility == View.VISIBLE) {
                binding.homeIvBuyVip.visibility = View.GONE
            }
        } else {
            if (binding.homeIvBuyVip.visibility == View.GONE) {
                binding.homeIvBuyVip.visibility = View.VISIBLE
            }
        }
    }
}
