package com.calnedex.sss.activity

import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.sss.R
import databinding.ActivityIndividuationBinding
import helper.KeyValueStore
import l5bKF6Z.lXu4CpA
import uyHcR.FkH

class IndividuationActivity : BaseActivity() {
    // Inflates the view binding by reflection and uses it as the content view
    private val binding by lazy {
        val inflated = ActivityIndividuationBinding::class.java
            .getMethod("xJ2g", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityIndividuationBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initView() {
        binding.headBar.setTitle(resources.getString(R.string.individuation_title))
        binding.headBar.setStatusBarHeight(true)
        binding.headBar.setHeadBackgroundMode(3)
        // The stored flag picks the icon: open_shipin when true, close_shipin otherwise.
        if (KeyValueStore.get().getBoolean("individuation")) {
            val view = binding.ivIndividuation
            lXu4CpA.PKmbV(view.context)
                .PKmbV(FkH.lXu4CpA(view.context).E(R.drawable.open_shipin).adwJl(view).PKmbV())
        } else {
            val view = binding.ivIndividuation
            lXu4CpA.PKmbV(view.context)
                .PKmbV(FkH.lXu4CpA(view.context).E(R.drawable.close_shipin).adwJl(view).PKmbV())
        }
        binding.ivIndividuation.setOnClickListener {
            // The flag is flipped and stored before the icon is redrawn.
            val status = KeyValueStore.get().getBoolean("individuation")
            KeyValueStore.get().putBoolean("individuation", !status)
            // status is the old value, so false means the flag is now on and the open icon is
            // shown.
            if (!status) {
                val view = binding.ivIndividuation
                lXu4CpA.PKmbV(view.context)
                    .PKmbV(FkH.lXu4CpA(view.context).E(R.drawable.open_shipin).adwJl(view).PKmbV())
            } else {
                val view = binding.ivIndividuation
                lXu4CpA.PKmbV(view.context)
                    .PKmbV(FkH.lXu4CpA(view.context).E(R.drawable.close_shipin).adwJl(view).PKmbV())
            }
        }
    }

    override fun initData() = Unit

    companion object {
        fun start() {
            ActivityUtils.startActivity(IndividuationActivity::class.java)
        }
    }
}
