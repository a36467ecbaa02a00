package com.synorio.norbevex.util.dialogs.garteria

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * The dimmed background of the keys FTUE: it darkens the whole screen except the clip rect (the
 * key prize's place on screen, in screen coordinates), which stays clear.
 */
class GarteRiaBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(191, 0, 0, 0) }
    private val clipRect = Rect()
    private val location = IntArray(2)

    fun setClipRect(rect: Rect) {
        clipRect.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        if (!clipRect.isEmpty) {
            // The rect comes in screen coordinates; the canvas is in this view's own.
            getLocationOnScreen(location)
            val hole = Rect(clipRect)
            hole.offset(-location[0], -location[1])
            canvas.clipOutRect(hole)
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        canvas.restore()
    }
}
