/*
 * Displays one bitmap full screen. Launcher.start wraps the bitmap in a BitmapHolder and stores it
 * as a binder in the intent extras, instead of putting the bitmap itself into the extras. initView
 * reads the holder back under the same key and shows its bitmap. The back button only finishes the
 * activity.
 */
package com.calnedex.app_real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.misc.BitmapHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.app_real.databinding.ActivityRealBigImageBinding
import com.calnedex.common.ui.base.BaseActivity

class RealBigImageActivity : BaseActivity() {
    private var bitmap: Bitmap? = null
    private val binding by lazy {
        ActivityRealBigImageBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        // The "imgBitmap" key must match the key used in Launcher.start.
        bitmap = (intent.extras?.getBinder("imgBitmap") as BitmapHolder).bitmap
        binding.image.setImageBitmap(bitmap)
        binding.backBtn.setOnClickListener { view ->
            onBackClick(view)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    override fun initData() {
    }

    companion object Launcher {
        fun start(bitmap: Bitmap) {
            val intent = Intent(Utils.getApp(), RealBigImageActivity::class.java)
            val extras = Bundle()
            extras.putBinder(
                "imgBitmap",
                BitmapHolder(bitmap)
            )
            intent.putExtras(extras)
            ActivityUtils.startActivity(intent)
        }
    }
}
