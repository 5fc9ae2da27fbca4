/*
 * Contract for objects that build an Animator for a given View.
 */
package animation

import android.animation.Animator
import android.view.View

// 动画工厂接口
interface AnimatorFactory {
    fun createAnimator(view: View): Animator
}
