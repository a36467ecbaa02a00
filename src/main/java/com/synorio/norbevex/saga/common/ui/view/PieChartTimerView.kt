/*
 * Draws a round timer face: a grey disc, a white ring, an inner grey disc and a fill-coloured
 * wedge over it from twelve o'clock. The fill colour comes from XML, the others and the outline
 * width from resources. onMeasure forces the view square, so the width-based centre and the
 * height-based radius agree.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.synorio.norbevex.R

class PieChartTimerView : View {

    private var fillColor = 0
    private val outlineColor = resources.getColor(R.color.color_saga_dark_grey_text_outline)
    private val backgroundColor = resources.getColor(R.color.color_white)
    private val outlineWidth = resources.getDimension(R.dimen.saga_timer_pie_chart_outline_width)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PieChartTimerView
        )

        // Index 0 of R.styleable.PieChartTimerView sets the fill; without it the timer
        // filling colour is used.
        fillColor = typedArray.getColor(
            0,
            typedArray.resources.getColor(R.color.color_saga_timer_filling_color)
        )

        typedArray.recycle()
    }

    private val arcBounds = RectF()

    /**
     * -360 sweeps a full counter-clockwise turn, so the wedge covers the whole inner disc.
     */
    private var sweepAngle = -360f

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            val cx = canvas.width / 2f
            val cy = canvas.height / 2f

            // Later circles paint over earlier ones, leaving rings: with height 100 and outline
            // width 4 the grey disc has radius 50, the white 46 and the inner grey 42, and arc
            // bounds from 8 to 92 give the wedge radius 42 as well.
            val radius = canvas.height / 2f
            val radiusOutlineBackground = radius - outlineWidth
            val radiusInsideBackground = radiusOutlineBackground - outlineWidth

            arcBounds.left = outlineWidth * 2f
            arcBounds.top = outlineWidth * 2f
            arcBounds.right = canvas.width.toFloat() - (outlineWidth * 2f)
            arcBounds.bottom = canvas.height.toFloat() - (outlineWidth * 2f)

            paint.style = Paint.Style.FILL

            paint.color = outlineColor
            canvas.drawCircle(
                cx,
                cy,
                radius,
                paint
            )
            paint.color = backgroundColor
            canvas.drawCircle(
                cx,
                cy,
                radiusOutlineBackground,
                paint
            )

            paint.color = outlineColor
            canvas.drawCircle(
                cx,
                cy,
                radiusInsideBackground,
                paint
            )

            paint.color = fillColor
            canvas.drawArc(
                arcBounds,
                -90f,
                sweepAngle,
                true,
                paint
            )

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The measured height sets both sides: a view measured 300 wide by 100 high ends up 100 by
     * 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
