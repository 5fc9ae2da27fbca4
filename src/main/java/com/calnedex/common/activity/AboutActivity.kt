/*
 * Shows an about screen with a title bar, a fixed version label, and body text from a string
 * resource whose tail is styled as a link. The lazy binding sets the content view the first time
 * it is read, so whichever of initView or initData runs first attaches the layout.
 */
package com.calnedex.common.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.common.R
import com.calnedex.common.databinding.ActivityAboutBinding
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.ui.base.TopTitleBar
import util.StatusBarHelper

class AboutActivity : BaseActivity() {
    // Inflates the binding and makes it the content view
    private val binding by lazy {
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }
    companion object {
        fun start() = ActivityUtils.startActivity(AboutActivity::class.java)
    }

    override fun initData() {
        binding.titleBar.setTitle("关于我们")
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, true)
        binding.titleBar.setBackModel(TopTitleBar.MODEL_BACK_IMAGE_BLACK)
        binding.titleBar.setStatusBarHeight(true)
        binding.versionText.text = "V1.0.3"
        val string = resources.getString(R.string.activity_about)
        val spannableInfo = SpannableString(string)
        // The link span starts at the first lowercase "n" and runs to the end of the text; for
        // example, in "abc n12" linkStart is 4 and the span covers indices 4 to 7.
        val linkStart = string.indexOf("n")
        spannableInfo.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_FF575FF2)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
            }
        }, linkStart, spannableInfo.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        // A color of 0 is fully transparent, so no highlight shows when the link is pressed.
        binding.contentText.highlightColor = 0
        binding.contentText.text = spannableInfo

    }
}
