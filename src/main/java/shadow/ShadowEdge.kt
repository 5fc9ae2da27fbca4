/*
 * Draws one side of a soft drop shadow as a rounded rectangle painted with a shadow layer. The
 * setters only store values. update() pushes blur, offsets and color into the paint and then lets
 * the subclass place the rectangle. setSize() calls update() itself, so set the other values
 * before the size, or call update() afterwards. draw() paints whatever rectangle was last
 * computed.
 */
package shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/** One edge of a view's drop shadow: a blurred rounded strip, offset and inset in pixels. */
abstract class ShadowEdge {
    /**
     * The default color is black at alpha 60 of 255.
     */
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(60, 0, 0, 0) }
    protected val rect = RectF()
    protected var insetPx = 0f
    protected var offsetTopPx = 0f
    protected var offsetXPx = 0f
    protected var blurPx = 0f
    protected var cornerPx = 0f
    protected var height = 0
    protected var width = 0

    fun init(context: Context, attrs: AttributeSet?) = update()

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setInset(value: Float) { insetPx = value }
    fun setOffsetTop(value: Float) { offsetTopPx = value }
    fun setOffsetX(value: Float) { offsetXPx = value }
    fun setBlur(value: Float) { blurPx = value }
    fun setCorner(value: Float) { cornerPx = value }

    /**
     * Height comes before width in this signature.
     */
    fun setSize(height: Int, width: Int) {
        this.height = height
        this.width = width
        update()
    }

    /** Recomputes the strip after a change. */
    fun update() {
        // Android removes a shadow layer whose radius is 0, so the blur is kept at no less than
        // 0.1 and the layer stays on.
        paint.setShadowLayer(blurPx.coerceAtLeast(0.1f), offsetXPx, offsetTopPx, paint.color)
        layout()
    }

    protected abstract fun layout()

    fun draw(canvas: Canvas) = canvas.drawRoundRect(rect, cornerPx, cornerPx, paint)
}

/** The bottom edge. */
class ShadowEdgeHorizontal : ShadowEdge() {
    /**
     * A strip blurPx tall along the bottom, inset on every side: width 200, height 100, inset 4
     * and blur 6 give (4, 90, 196, 96).
     */
    override fun layout() = rect.set(insetPx, height - insetPx - blurPx, width - insetPx, height - insetPx)
}

/** The right edge. */
class ShadowEdgeVertical : ShadowEdge() {
    /**
     * A strip blurPx wide along the right side: the same numbers give (190, 4, 196, 96).
     */
    override fun layout() = rect.set(width - insetPx - blurPx, insetPx, width - insetPx, height - insetPx)
}
