/*
 * Keeps a horizontal and a vertical shadow edge in step for a host View. Each shadow setter
 * converts its dp argument to pixels, applies the value to both edges, calls update on each and
 * invalidates the view so the next draw uses the new value. setShadowColor only recolors and
 * invalidates, without calling update. init must run before the setters, because it stores the
 * context and view they use. setSize gives saveLayer and both edges the bounds of the host. While
 * drawing, the host can open a layer with saveLayer and then paint both edges with drawShadow.
 */
package app.shadow

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.util2.dpToPx
import shadow.ShadowEdgeHorizontal
import shadow.ShadowEdgeVertical

class ShadowLayout : ShadowBase() {

    private val verticalShadow: ShadowEdgeVertical = ShadowEdgeVertical()
    private val horizontalShadow: ShadowEdgeHorizontal = ShadowEdgeHorizontal()

    /**
     * Both fields are lateinit, so any setter that reads view or context before init has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    private lateinit var context: Context

    /**
     * The host size in pixels, written only by setSize. Until then it is zero, so saveLayer opens
     * a layer over an empty area.
     */
    private var width = 0
    private var height = 0


    // Opens an offscreen layer covering the stored size
    fun saveLayer(canvas: Canvas) {
        // The save count that saveLayer returns is discarded, so the caller must restore the
        // canvas itself for the layer to be composited.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
    }

    /**
     * The horizontal edge is painted first, so the vertical edge lands on top wherever the two
     * overlap.
     */
    fun drawShadow(canvas: Canvas) {
        horizontalShadow.draw(canvas)
        verticalShadow.draw(canvas)
    }

    fun setShadowColor(shadowColor: Int) {
        horizontalShadow.setColor(shadowColor)
        verticalShadow.setColor(shadowColor)
        view.invalidate()
    }

    fun setShadowInset(shadowInset: Float) {
        horizontalShadow.setInset(dpToPx(context, shadowInset))
        horizontalShadow.update()
        verticalShadow.setInset(dpToPx(context, shadowInset))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * A single size value drives both offsetTop and inset, so these two properties cannot differ
     * after this call.
     */
    fun setShadowSize(size: Float) {
        horizontalShadow.setOffsetTop(dpToPx(context, size))
        horizontalShadow.setInset(dpToPx(context, size))
        horizontalShadow.update()
        verticalShadow.setOffsetTop(dpToPx(context, size))
        verticalShadow.setInset(dpToPx(context, size))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * Each edge gets its corner and runs update before setSize pushes the stored bounds back onto
     * it. Note that setSize takes height first, then width.
     */
    fun setShadowCorner(shadowCorner: Float) {
        verticalShadow.setCorner(dpToPx(context, shadowCorner))
        verticalShadow.update()
        verticalShadow.setSize(height, width)


        horizontalShadow.setCorner(dpToPx(context, shadowCorner))
        horizontalShadow.update()
        horizontalShadow.setSize(height, width)

        view.invalidate()
    }

    fun setShadowOffsetX(shadowOffsetX: Float) {
        horizontalShadow.setOffsetX(dpToPx(context, shadowOffsetX))
        horizontalShadow.update()
        verticalShadow.setOffsetX(dpToPx(context, shadowOffsetX))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * Only the top offset changes here; inset, blur and the horizontal offset keep their earlier
     * values.
     */
    fun setShadowOffsetTop(shadowOffsetTop: Float) {
        horizontalShadow.setOffsetTop(dpToPx(context, shadowOffsetTop))
        horizontalShadow.update()

        verticalShadow.setOffsetTop(dpToPx(context, shadowOffsetTop))
        verticalShadow.update()

        view.invalidate()
    }

    fun setShadowBlur(shadowBlur: Float) {
        horizontalShadow.setBlur(dpToPx(context, shadowBlur))
        horizontalShadow.update()

        verticalShadow.setBlur(dpToPx(context, shadowBlur))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * The same dp value feeds offsetTop, inset, blur and offsetX on both edges. It is converted
     * twice from the same input, so the two edges end up with identical values.
     */
    fun setShadowAll(shadowAll: Float) {
        val horizontalPx = dpToPx(context, shadowAll)
        horizontalShadow.setOffsetTop(horizontalPx)
        horizontalShadow.setInset(horizontalPx)
        horizontalShadow.setBlur(horizontalPx)
        horizontalShadow.setOffsetX(horizontalPx)
        horizontalShadow.update()
        val verticalPx = dpToPx(context, shadowAll)
        verticalShadow.setOffsetTop(verticalPx)
        verticalShadow.setInset(verticalPx)
        verticalShadow.setBlur(verticalPx)
        verticalShadow.setOffsetX(verticalPx)
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * A margin moves only the two offsets and leaves inset and blur as they were.
     */
    fun setShadowMargin(shadowMargin: Float) {
        horizontalShadow.setOffsetTop(dpToPx(context, shadowMargin))
        horizontalShadow.setOffsetX(dpToPx(context, shadowMargin))
        horizontalShadow.update()
        verticalShadow.setOffsetTop(dpToPx(context, shadowMargin))
        verticalShadow.setOffsetX(dpToPx(context, shadowMargin))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * Blur and horizontal offset are tied to one value, while inset and the top offset stay
     * unchanged.
     */
    fun setShadowBlurAndOffsetX(value: Float) {
        horizontalShadow.setBlur(dpToPx(context, value))
        horizontalShadow.setOffsetX(dpToPx(context, value))
        horizontalShadow.update()
        verticalShadow.setBlur(dpToPx(context, value))
        verticalShadow.setOffsetX(dpToPx(context, value))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * Inset and blur share one value, while both offsets keep their earlier values.
     */
    fun setShadowInsetAndBlur(value: Float) {
        horizontalShadow.setInset(dpToPx(context, value))
        horizontalShadow.setBlur(dpToPx(context, value))
        horizontalShadow.update()
        verticalShadow.setInset(dpToPx(context, value))
        verticalShadow.setBlur(dpToPx(context, value))
        verticalShadow.update()
        view.invalidate()
    }

    /**
     * The arguments come height first, then width, matching the edges' setSize. This method
     * neither calls update nor invalidates, so a redraw must be triggered separately.
     */
    fun setSize(height: Int, width: Int) {
        this.height = height
        this.width = width
        horizontalShadow.setSize(height, width)
        verticalShadow.setSize(height, width)

    }


    /**
     * Both edges read their own settings from attrs, which may be null when the view is created in
     * code.
     */
    fun init(context: Context, view: View, attrs: AttributeSet?) {
        // A ViewGroup without background skips onDraw unless told otherwise
        if (view is ViewGroup && view.getBackground() == null) {
            view.setWillNotDraw(false)
        }
        this.context = context
        this.view = view

        horizontalShadow.init(context, attrs)
        verticalShadow.init(context, attrs)
    }


}
