/*
 * Gives each subclass screen a shared start-up sequence and one reusable loading dialog. onCreate
 * makes the status bar transparent in light mode, then runs the subclass's initView and initData,
 * and registers with the event bus. In debug builds it also lays a toggle for the stored flag
 * private_is_open_ad over the screen. onDestroy unregisters from the bus. showLoading and
 * dismissLoading share the nullable loadingDialog and change it only inside runOnUiThread, so
 * either can be called from any thread.
 */
package com.calnedex.common.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.tortazo.utils.PackageUtil
import com.calnedex.common.CommonApplication
import com.calnedex.common.R
import util.AppLogger
import app.util2.dpToPx
import util.EventBusHelper
import util.SpUtil
import util.StatusBarHelper
import binding.DebugAdBinding
import ui.dialog.LoadingDialog

abstract class BaseActivity :AppCompatActivity() {
    /**
     * Assigned in onCreate, so reading it earlier throws because it is lateinit.
     */
    lateinit var activity:FragmentActivity

    var loadingDialog : LoadingDialog? = null
        private set

    /**
     * Falls back to "BaseActivity" if reading the class name throws; onCreate logs this value.
     */
    open val className : String
        get() = try {
            this.javaClass.name
        }catch (e:Exception){
            "BaseActivity"
        }

    /**
     * 关掉加载动画
     */
    fun dismissLoading(){
        runOnUiThread {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            // Clearing the reference makes the next showLoading build a new dialog.
            loadingDialog = null
        }
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        runOnUiThread {
            try {
                // An existing dialog is only re-shown if hidden, so repeated calls never stack
                // dialogs.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(this@BaseActivity)
                    // No dimming behind it, and back or outside taps cannot close it, so only
                    // dismissLoading does.
                    loadingDialog!!.window?.setDimAmount(0f)
                    loadingDialog!!.setCancelable(false)
                    loadingDialog!!.setCanceledOnTouchOutside(false)
                    loadingDialog!!.show()
                } else {
                    if (!loadingDialog!!.isShowing) {
                        loadingDialog!!.show()
                    }
                }
            }catch (e:Exception){
                // Dropping the reference after a failure lets the next call start over.
                loadingDialog = null
                AppLogger.logE(e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this,true)
        activity = this
        onBeforeInit()
        // Views are created before data loading, and event bus registration comes after both.
        initView()
        initData()
        EventBusHelper.register(this)
        AppLogger.logE(className)

        SpUtil.getInstance().putBoolean("private_is_open_ad",true)

        showDebugAdSwitch()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * 初始化之前的操作
     */
    fun onBeforeInit() {}

    /**
     * 初始化数据的方法
     */
    abstract fun initData()

    /**
     * 初始化界面的方法
     */
    abstract fun initView()

    /**
     * 调试包中显示广告开关
     */
    fun showDebugAdSwitch(){
        // Non-debug builds return here and get no overlay.
        if (!PackageUtil.isApkInDebug(this)) return

        val inflateBinding = DebugAdBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        )

        // The click listener flips this captured var, keeping the label and the stored flag in
        // step.
        var isOpenAd = SpUtil.getInstance().getBoolean("private_is_open_ad")
        inflateBinding.statusText.text = getString(R.string.private_is_open_ad,if (isOpenAd) "开" else "关")
        inflateBinding.toggle.setOnClickListener {
            isOpenAd = !isOpenAd
            SpUtil.getInstance().putBoolean("private_is_open_ad",isOpenAd)
            inflateBinding.statusText.text = getString(R.string.private_is_open_ad,if (isOpenAd) "开" else "关")
        }

        // Placed top-start with a 100dp top margin; addContentView overlays it without replacing
        // the layout.
        val param = FrameLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT, Gravity.START or Gravity.TOP).apply {
            topMargin = dpToPx(CommonApplication.context,100f).toInt()
        }
        addContentView(
            inflateBinding.root,
            param
        )
    }
}
