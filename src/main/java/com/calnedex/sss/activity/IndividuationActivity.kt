/*
 * Settings screen that flips one boolean preference, "individuation", stored through SpUtil. Coil
 * loads the open or close drawable into the same image view to show the current value. Each click
 * reads the stored value, writes its inverse, and shows the image for the new value.
 */
package com.calnedex.sss.activity

import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.ui.base.TopTitleBar
import com.calnedex.sss.R
import databinding.ActivityIndividuationBinding
import util.SpUtil
import coil.Coil
import coil.request.ImageRequest

class IndividuationActivity : BaseActivity() {
    // Inflates the view binding and uses it as the content view
    private val binding by lazy {
        val inflated = ActivityIndividuationBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    override fun initView() {
        binding.headBar.setTitle(resources.getString(R.string.individuation_title))
        binding.headBar.setStatusBarHeight(true)
        binding.headBar.setHeadBackgroundMode(TopTitleBar.HeadBackgrounModel.WHITE_BG_DARK_FONT)
        // The starting image reflects whatever value is already stored.
        if (SpUtil.getInstance().getBoolean("individuation")) {
            val view = binding.ivIndividuation
            Coil.imageLoader(view.context)
                .enqueue(ImageRequest.Builder(view.context).data(R.drawable.open_shipin).target(view).build())
        } else {
            val view = binding.ivIndividuation
            Coil.imageLoader(view.context)
                .enqueue(ImageRequest.Builder(view.context).data(R.drawable.close_shipin).target(view).build())
        }
        binding.ivIndividuation.setOnClickListener {
            // The value is read again on each click, not cached, so it always follows the stored
            // preference.
            val status = SpUtil.getInstance().getBoolean("individuation")
            SpUtil.getInstance().putBoolean("individuation", !status)
            // !status is the value just written: stored false becomes true and shows the open
            // image.
            if (!status) {
                val view = binding.ivIndividuation
                Coil.imageLoader(view.context)
                    .enqueue(ImageRequest.Builder(view.context).data(R.drawable.open_shipin).target(view).build())
            } else {
                val view = binding.ivIndividuation
                Coil.imageLoader(view.context)
                    .enqueue(ImageRequest.Builder(view.context).data(R.drawable.close_shipin).target(view).build())
            }
        }
    }

    override fun initData() = Unit

    companion object {
        /**
         * Takes no extras; the screen depends only on the stored preference.
         */
        fun start() {
            ActivityUtils.startActivity(IndividuationActivity::class.java)
        }
    }
}
