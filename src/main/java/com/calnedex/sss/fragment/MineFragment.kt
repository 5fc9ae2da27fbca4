/*
 * Handles the profile screen's rows: each click id opens a fixed screen, and a label shows a fixed
 * version text. Nothing is loaded from data.
 */
package com.calnedex.sss.fragment

import android.view.View
import app.base.BaseFragment
import com.calnedex.common.activity.AboutActivity
import com.calnedex.common.activity.PrivacyActivity
import com.calnedex.sss.R
import com.calnedex.sss.activity.IndividuationActivity
import app.binding.DetailLayoutBinding
import viewbinding.viewBinding

class MineFragment : BaseFragment(R.layout.fragment_mine), View.OnClickListener {
    private val binding by viewBinding(DetailLayoutBinding::bind)

    override fun initView() {
        binding.itemThree.setOnClickListener(this)
        binding.itemFour.setOnClickListener(this)
        binding.itemOne.setOnClickListener(this)
        binding.itemTwo.setOnClickListener(this)
        // The version text is a literal in code and is not read from build settings.
        binding.labelFive.text = "示例扫描V1.0.3"
    }

    override fun onClick(v: View) {
        // Ids not matched below are ignored, so a click on them has no effect.
        when (v.id) {
            // clAbout and clPrivacy open the same screen and differ only in the first argument,
            // 1 or 0.
            R.id.clAbout -> PrivacyActivity.start(1, requireActivity())
            R.id.clPrivacy -> PrivacyActivity.start(0, requireActivity())
            R.id.item_Two -> IndividuationActivity.start()
            R.id.clService -> AboutActivity.start()
        }
    }

    override fun loadData() {}
}
