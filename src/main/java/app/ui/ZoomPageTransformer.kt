package app.ui

import android.view.View

import androidx.viewpager2.widget.ViewPager2


class ZoomPageTransformer : ViewPager2.PageTransformer {

    private val maxScale = 1.0f
    private val minScale = 0.8f

    private val maxAlpha = 1.0f
    private val minAlpha = 0.7f

    private var alphaEnabled = true
    private var scaleEnabled = true

    fun setEffects(alphaEnabled: Boolean, scaleEnabled: Boolean) {
        this.alphaEnabled = alphaEnabled
        this.scaleEnabled = scaleEnabled
    }

    override fun transformPage(page: View, position: Float) {

        // Scale is overwritten below when scaleEnabled is true.
        val scale = minScale.coerceAtLeast(1 - Math.abs(position))
        val rotation = 20f * Math.abs(position)
        val translationX = 20f * Math.abs(position)
        // A positive position is a page to the right of the current one.
        if (position > 0) { // 右边
            page.scaleX = scale
            page.scaleY = scale
            page.rotationY = -rotation
            page.translationX = -translationX
        } else { // 左边
            page.scaleX = scale
            page.scaleY = scale
            page.rotationY = rotation
            page.translationX = translationX
        }

        // closeness = 1 - |position|. It is 1 at the centre and 0 one page away, and it stays
        // within 0..1 only for positions in -1..1.
        val closeness = if (position < 0) {
            1 + position
        } else {
            1 - position
        }

        if (scaleEnabled) {
            // With position 0.5, closeness is 0.5, so scale is 0.9 and alpha below is 0.85.
            val scale = minScale + (maxScale - minScale) * closeness
            page.scaleX = scale
            page.scaleY = scale
        }

        if (alphaEnabled) {
            page.alpha = minAlpha + closeness * (maxAlpha - minAlpha)
        }
    }


}
