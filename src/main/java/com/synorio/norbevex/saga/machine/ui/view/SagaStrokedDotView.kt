/*
 * Draws the DotBaseView dot with a thin, anti-aliased grey ring on top of it. It also gives the
 * inherited colour animator pink as its first value and grey as its last. The ring is painted
 * after `super.onDraw`, so it sits over whatever the base class draws.
 */
package com.synorio.norbevex.saga.machine.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.synorio.norbevex.R
import machineviews.DotBaseView

class SagaStrokedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DotBaseView(context, attrs, defStyleAttr) {

    private val strokePaint: Paint

    init {
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = context.getColor(R.color.color_saga_machine_dot_grey)
            strokeWidth = resources.getDimension(R.dimen.saga_stroke_dot_view_stroke_width)
            isAntiAlias = true
        }

        colorAnimator.setIntValues(
            context.getColor(R.color.color_saga_machine_dot_pink),
            context.getColor(R.color.color_saga_machine_dot_grey)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One `centerXY` value serves as both centre coordinates, which assumes a square view; the
        // ring's radius is `dp2` less than that value.
        canvas.drawCircle(centerXY, centerXY, centerXY - dp2, strokePaint)
    }
}
