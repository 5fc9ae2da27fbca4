package util

import android.app.Activity
import android.view.Window
import com.blankj.utilcode.util.BarUtils

/** Status bar look of the app's screens, over blankj BarUtils. */
object StatusBarHelper {
    @JvmStatic
    fun setTransparent(activity: Activity) = BarUtils.transparentStatusBar(activity)

    @JvmStatic
    fun setTransparent(window: Window?) {
        window?.let { BarUtils.transparentStatusBar(it) }
    }

    @JvmStatic
    fun setLightMode(activity: Activity, isLightMode: Boolean) = BarUtils.setStatusBarLightMode(activity, isLightMode)
}
