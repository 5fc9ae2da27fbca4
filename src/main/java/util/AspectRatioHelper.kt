/*
 * Picks between 4:3 and 16:9 by the display's long-to-short side ratio.
 */
package util

import android.app.Activity
import androidx.camera.core.AspectRatio
import kotlin.math.abs

/** The camera aspect ratio (4:3 or 16:9) nearest to the screen's. */
object AspectRatioHelper {
    fun calculate(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        // The short side is kept at 1 or more, so a zero size cannot divide by zero.
        val ratio = maxOf(metrics.widthPixels, metrics.heightPixels).toDouble() / minOf(metrics.widthPixels, metrics.heightPixels).coerceAtLeast(1)
        // Ties go to 4:3. A 1080×2400 screen gives 2.22, which is nearer 1.78 than 1.33, so the
        // result is 16:9.
        return if (abs(ratio - 4.0 / 3.0) <= abs(ratio - 16.0 / 9.0)) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }
}
