/*
 * Static helpers that the screens call to make the status bar transparent or tinted and to choose
 * light or dark icons.
 */
package util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.BarUtils

/** Status bar look of the app's screens, over blankj BarUtils. */
object StatusBarHelper {
    @JvmStatic
    fun setTransparent(activity: Activity) = BarUtils.transparentStatusBar(activity)

    @JvmStatic
    fun setTransparent(window: Window?) {
        // A null window is ignored.
        window?.let { BarUtils.transparentStatusBar(it) }
    }

    @JvmStatic
    fun setLightMode(activity: Activity, isLightMode: Boolean) = BarUtils.setStatusBarLightMode(activity, isLightMode)

    /** Keeps the screen's content below the status bar. */
    @JvmStatic
    fun fit(activity: Activity) {
        // Set on the activity's content root, so only that view tree takes the status bar inset.
        activity.findViewById<View>(android.R.id.content).fitsSystemWindows = true
    }

    /** A half-dark status bar over the content, or a clear one. */
    @JvmStatic
    fun setTranslucent(activity: Activity, translucent: Boolean) {
        // 0x66000000 is black at alpha 0x66, which is 102 of 255, about 40%.
        BarUtils.setStatusBarColor(activity, if (translucent) 0x66000000 else Color.TRANSPARENT)
    }
}
