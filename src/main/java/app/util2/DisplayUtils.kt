/*
 * Converts dp to pixels by multiplying by the display density; at density 2.0, 16dp gives 32px.
 */
@file:JvmName("DisplayUtils")

package app.util2

import android.content.Context

// 屏幕相关工具

/**
 * dp轉換成px
 */
fun dpToPx(context: Context, dp: Float): Float {
    return context.resources.displayMetrics.density.times(dp)
}
