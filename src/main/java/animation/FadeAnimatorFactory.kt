/*
 * Builds linear fade-in animators that take a view's alpha from startAlpha up to 1.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

// 渐显动画工厂
class FadeAnimatorFactory(
    private val duration: Long = 300L,
    private val startAlpha: Float = 0f
) : AnimatorFactory {
    private val interpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator {
        // Each call returns a new animator that the caller must start; the defaults give alpha 0
        // to 1 over 300 ms.
        return ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = this@FadeAnimatorFactory.duration
            interpolator = this@FadeAnimatorFactory.interpolator
        }
    }

    companion object
}
