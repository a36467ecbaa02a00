package com.synorio.norbevex.apputils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A progress bar: a rounded rectangle filled from the start edge to the given fraction of the
 * width with a horizontal gradient, inset by the horizontal and vertical padding.
 */
class RoundedRectangleWithGradient @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var startColor = DEFAULT_START_COLOR
    private var endColor = DEFAULT_END_COLOR
    private var progress = 0f
    private var horizontalPadding = 0f
    private var verticalPadding = 0f

    /** Fraction filled, clamped to 0..1: 0.4 fills 40 % of the width. */
    fun setProgressPercentage(percentage: Float) {
        progress = percentage.coerceIn(0f, 1f)
        invalidate()
    }

    /** Gradient colours (colour values, not resource ids), from the start edge to the end. */
    fun setGradient(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    fun setHorizontalPadding(padding: Float) {
        horizontalPadding = padding
        invalidate()
    }

    fun setVerticalPadding(padding: Float) {
        verticalPadding = padding
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = horizontalPadding
        val top = verticalPadding
        val fullWidth = width - 2 * horizontalPadding
        val bottom = height - verticalPadding
        if (progress <= 0f || fullWidth <= 0f || bottom <= top) return
        val right = left + fullWidth * progress
        rect.set(left, top, right, bottom)
        paint.shader = LinearGradient(left, 0f, right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        // Fully rounded ends: the corner radius is half the bar's height.
        val radius = (bottom - top) / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    companion object {
        const val DEFAULT_START_COLOR = 0xFFFFC400.toInt()
        const val DEFAULT_END_COLOR = 0xFFFF8A00.toInt()
    }
}
