/*
 * Shows the result images in FileEncoder.resultPhotoFileArray in a swipeable pager with a 1-based
 * page counter. From there the user can save the current page to the gallery, open it enlarged, go
 * home or go back to the camera. No intent extras are read: ModelStore.funEnterType picks the
 * title and the report name, and the save button checks VipManager only when that type is
 * ResultCode.TWO_CODE. Each save or enlarge tap passes the current entry to
 * Base64Codec.base64ToBitmap again. The banner ad created by loadAd then follows the resume, pause
 * and destroy callbacks through adBannerManager.
 */
package com.calnedex.app_real.activity

import constants.ResultCode
import app.ad.AdDismissListener
import adapter.ResultImagePagerAdapter
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.ad_lib.manager.AdBannerManager
import com.calnedex.common.ui.base.BaseActivity
import app.core.AdSlotIds
import databinding.ActivityRealImageResultBinding
import app.misc.ModelStore
import app.misc.PayHelper
import util.AppLogger
import util.Base64Codec
import util.GalleryImageSaver
import util.FileEncoder
import app.misc.ToastUtil
import util.SpUtil
import util.VipManager

/**
 * 扫描结果图片页
 */
class RealImageResultActivity: BaseActivity() {

    /**
     * The first read of binding inflates the layout and sets its root as the content view, so
     * there is no separate setContentView call.
     */
    private val binding by lazy {
        ActivityRealImageResultBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    private lateinit var adapter: ResultImagePagerAdapter
    /**
     * Stays null until loadAd runs, and the lifecycle overrides use safe calls, so they do nothing
     * before the banner exists.
     */
    private var adBannerManager: AdBannerManager? = null

    fun setupViewPager(){
        // The adapter gets the array as it is now, while the save and enlarge handlers read
        // FileEncoder.resultPhotoFileArray again at each tap.
        adapter = ResultImagePagerAdapter(FileEncoder.resultPhotoFileArray)
        binding.viewPager.adapter = adapter
        // 设置初始位置
        binding.viewPager.setCurrentItem(0)
        // Set by hand because onPageSelected shows position plus one, so position 0 shows "1". An
        // empty array still shows "1".
        binding.tvPageNum.text = "1"
        //左右各缓存3个页面
        binding.viewPager.offscreenPageLimit = 3

        //页面滑动监听器
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions start at zero, so the third page (position 2) shows "3".
                binding.tvPageNum.text = (position + 1).toString()
            }
        })
    }

    private fun loadAd() {
        adBannerManager = AdBannerManager(this, object : AdDismissListener{
            override fun onAdAgree() {
            }

            override fun onAdOpen() {
                AppLogger.e("onShowFail")
                // Dismisses any loading indicator when the ad opens.
                dismissLoading()
            }

            override fun onAdClose() {
                AppLogger.e("onAdClose")
            }
        })
        adBannerManager?.configure(AdSlotIds.getBannerId(), AdSlotIds.getBannerTitle())
    }

    override fun onDestroy() {
        super.onDestroy()
        adBannerManager?.destroy2()
    }

    override fun onPause() {
        super.onPause()
        adBannerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        adBannerManager?.resume()
        // Runs on every resume, so coming back from another screen reports the page again.
        reportPage(ModelStore.funEnterType)
    }

    private fun reportPage(type: Int){
        // Only the four ResultCode values are reported; any other type sends nothing.
        if (type == ResultCode.ONE_CODE.code) {
            AnalyticsTracker.trackPageShow("文档扫描结果页")
        } else if (type == ResultCode.TWO_CODE.code) {
            AnalyticsTracker.trackPageShow("证件扫描结果页")
        } else if (type == ResultCode.THREE_CODE.code) {
            AnalyticsTracker.trackPageShow("拍照翻译结果页")
        } else if (type == ResultCode.FOUR_CODE.code) {
            AnalyticsTracker.trackPageShow("提取文字结果页")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val funType = ModelStore.funEnterType
        // Only ONE_CODE and TWO_CODE get their own titles; THREE_CODE, FOUR_CODE and anything else
        // fall back to the document-scan title.
        val title = when (funType) {
            ResultCode.ONE_CODE.code -> "文档扫描"
            ResultCode.TWO_CODE.code -> "证件扫描"
            else -> "文档扫描"
        }
        binding.tvTitle.text = title

        setupViewPager()

        //返回首页
        val ivGoHome = binding.ivGoHome
        ivGoHome.setOnClickListener {
            // The view is disabled and then turned back on after 1000 ms, so a double tap cannot
            // launch two screens.
            ivGoHome.isClickable = false
            finish()
            RealMainActivity.start()
            ivGoHome.postDelayed({ ivGoHome.isClickable = true }, 1000L)
        }

        //去拍照
        val tvToCamera = binding.tvToCamera
        tvToCamera.setOnClickListener {
            tvToCamera.isClickable = false
            finish()
            RealCameraActivity.launch()
            tvToCamera.postDelayed({ tvToCamera.isClickable = true }, 1000L)
        }

        val tvSave = binding.tvSave
        tvSave.setOnClickListener {
            tvSave.isClickable = false
            // For TWO_CODE, a user who is not a VIP is sent to the payment page instead of saving.
            // The other branch saves with no VIP check.
            if (ModelStore.funEnterType == ResultCode.TWO_CODE.code){
                if (!VipManager.isVip()){
                    PayHelper.openPaymentPage()
                }else{
                    // If the pager index is past the end of the array, the tap does nothing and
                    // shows no message.
                    if (binding.viewPager.currentItem < FileEncoder.resultPhotoFileArray.size) {
                        val path = FileEncoder.resultPhotoFileArray[binding.viewPager.currentItem]
                        val bitmap = Base64Codec.base64ToBitmap(path)
                        if (bitmap == null) {
                            ToastUtil.showToast("保存失败")
                        } else {
                            // saveBitmap reports either a file path or an error message. The path
                            // goes on to saveToGallery, whose result text is shown as a toast, and
                            // an error message is shown as a toast too.
                            GalleryImageSaver.saveBitmap(bitmap,
                                onSuccess = { filePath ->
                                    GalleryImageSaver.saveToGallery(this@RealImageResultActivity, filePath) { ToastUtil.showToast(it) }
                                },
                                onFail = { errorMessage -> ToastUtil.showToast(errorMessage) })
                        }
                    }
                }
            }else{
                if (binding.viewPager.currentItem < FileEncoder.resultPhotoFileArray.size) {
                    val path = FileEncoder.resultPhotoFileArray[binding.viewPager.currentItem]
                    val bitmap = Base64Codec.base64ToBitmap(path)
                    if (bitmap == null) {
                        ToastUtil.showToast("保存失败")
                    } else {
                        GalleryImageSaver.saveBitmap(bitmap,
                            onSuccess = { filePath ->
                                GalleryImageSaver.saveToGallery(this@RealImageResultActivity, filePath) { ToastUtil.showToast(it) }
                            },
                            onFail = { errorMessage -> ToastUtil.showToast(errorMessage) })
                    }
                }
            }
            // Runs after every branch, the payment branch included, so the button always comes
            // back after 1000 ms.
            tvSave.postDelayed({ tvSave.isClickable = true }, 1000L)
        }

        //大图
        val tvSeeBig = binding.tvSeeBig
        tvSeeBig.setOnClickListener {
            tvSeeBig.isClickable = false
            if (binding.viewPager.currentItem < FileEncoder.resultPhotoFileArray.size) {
                val path = FileEncoder.resultPhotoFileArray[binding.viewPager.currentItem]
                val bitmap = Base64Codec.base64ToBitmap(path)
                // A null bitmap makes the tap do nothing, with no toast, unlike the save path.
                if (bitmap != null) {
                    RealBigImageActivity.start(bitmap)
                }
            }
            tvSeeBig.postDelayed({ tvSeeBig.isClickable = true }, 1000L)
        }

        loadAd()

        // 首次进入后标记为老用户
        if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
            // Runs only while is_not_new_people is unset, so it happens on the first visit only,
            // and it sets not_show_interstitial_flag at the same time.
            SpUtil.getInstance().putBoolean("is_not_new_people", true)
            SpUtil.getInstance().putBoolean("not_show_interstitial_flag", true)
        }
    }

    override fun initData() {
    }

    companion object{
        /**
         * No extras are passed. The page reads ModelStore.funEnterType and
         * FileEncoder.resultPhotoFileArray, which must be set before this call.
         */
        fun start() {
            ActivityUtils.startActivity(RealImageResultActivity::class.java)
        }
    }

}
