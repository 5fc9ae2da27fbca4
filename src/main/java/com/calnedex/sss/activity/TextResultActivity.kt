/*
 * Result screen that shows the text from the "content" extra in an editable field and shows a
 * banner ad. From there the user can copy the text to the clipboard or leave for the main or
 * camera screen. The banner manager is created in initView, then paused, resumed and destroyed
 * along with the activity.
 */
package com.calnedex.sss.activity

import android.content.ClipboardManager
import android.content.Context
import app.ad.AdDismissListener
import app.binding.SearchBarBinding
import app.core.AdSlotIds
import com.calnedex.ad_lib.manager.AdBannerManager
import com.calnedex.common.ui.base.BaseActivity
import util.AppLogger
import app.misc.ToastUtil
import util.SpUtil

class TextResultActivity : BaseActivity() {

    companion object

    // 调用绑定类的 inflate 方法创建视图，并设置为内容视图
    private val binding by lazy {
        SearchBarBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var adBannerManager: AdBannerManager? = null

    override fun initView() {
        val content = intent.getStringExtra("content")
        binding.input.setText(content)


        // Title comes from the key-value store and falls back to the default when the key is absent.
        binding.tvTitle.setText(SpUtil.getInstance().getString("result_title_fake", "拍照翻译"))

        binding.icon.setOnClickListener {
            // Each button disables itself on tap and re-enables one second later through
            // postDelayed, so repeated taps within that second are ignored.
            binding.icon.isClickable=false
            // Finishing before starting the next screen removes this one, so going back from there
            // does not return here.
            finish()
            MainActivity.start()
            binding.icon.postDelayed(Runnable { binding.icon.isClickable=true }, 1_000)


        }

        binding.tvToCamera.setOnClickListener {
            binding.tvToCamera.isClickable=false
            finish()
            CameraActivity.start()

            binding.tvToCamera.postDelayed(Runnable { binding.tvToCamera.isClickable=true }, 1_000)
        }

        binding.tvSave.setOnClickListener {
            binding.tvSave.isClickable=false
            val cmb: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the field's current text, including any edits the user made, not the original
            // extra.
            cmb.setText(binding.input.text.toString())
            ToastUtil.showToast("已经复制到剪切板")

            binding.tvSave.postDelayed(Runnable { binding.tvSave.isClickable=true }, 1_000)
        }

        loadBannerAd()
    }

    private fun loadBannerAd() {

        adBannerManager = AdBannerManager(this, object : AdDismissListener {
            override fun onAdOpen() {
                AppLogger.log("onShowFail")
                // Any loading indicator is closed when the banner fails to load.
                dismissLoading()
            }

            override fun onAdClose() {
                AppLogger.log("onAdClose")
            }

            override fun onAdAgree() {}

        })

        // The slot id and title are passed after the listener has been attached in the
        // constructor.
        adBannerManager?.configure(
            AdSlotIds.getBannerId(), AdSlotIds.getBannerTitle()
        )
    }


    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // 释放banner广告资源
        adBannerManager?.destroy2()
    }

    /**
     * Before loadBannerAd runs, the manager is null and these forwarded calls do nothing.
     */
    override fun onPause() {
        super.onPause()
        adBannerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        adBannerManager?.resume()
    }
}
