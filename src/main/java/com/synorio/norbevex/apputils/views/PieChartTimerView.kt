/*
 * Draws a pie-chart timer face: a dark disc, a light ring and a dark inner disc, then a progress
 * wedge of sweepAngle degrees starting at the top. onLayout derives the centre, radii and arc
 * bounds from the view size, and onDraw only paints with them. The PieChartTimer held in timer is
 * touched here only by cancelTimer.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.anim.PieChartTimer
import com.synorio.norbevex.R
import com.synorio.norbevex.R.styleable as PairFactory

class PieChartTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val darkColor: Int
    private val lightColor: Int
    private val outlineWidth: Float
    private var centerX = 0f
    private var centerY = 0f
    private var outerRadius = 0f
    private var middleRadius = 0f
    private var innerRadius = 0f
    private val progressColor: Int

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds: RectF = RectF()
    /**
     * The default of -360 draws a full wedge, turning counter-clockwise from the top.
     */
    var sweepAngle: Float = -360f
    var timer: PieChartTimer? = null
    var isFinished: Boolean = false

    init {
        with(resources) {
            darkColor = getColor(R.color.color_progress_dark_grey)
            lightColor = getColor(R.color.color_white)
            outlineWidth = getDimension(R.dimen.timer_pie_chart_outline_width)

            paint.style = Paint.Style.FILL

            val array = context.obtainStyledAttributes(attrs, PairFactory.PieChartTimerView)
            progressColor = array.getColor(0, ContextCompat.getColor(context, R.color.color_progress_pie_chart_pink))
            array.recycle()
        }
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    override fun onDraw(c: Canvas) {
        if (c != null) {
            paint.color = darkColor
            c.drawCircle(centerX, centerY, outerRadius, paint)

            paint.color = lightColor
            c.drawCircle(centerX, centerY, middleRadius, paint)

            paint.color = darkColor
            c.drawCircle(centerX, centerY, innerRadius, paint)

            paint.color = progressColor
            c.drawArc(arcBounds, -90f, sweepAngle, true, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f

        // The radii come from the height, while the arc bounds use both sides. Height 100 and
        // outline 4 give radii of 50, 46 and 42. A square view gets arc bounds inset by 8, so the
        // wedge exactly covers the inner dark disc, and a wider view stretches it into an oval.
        outerRadius = height / 2f
        middleRadius = outerRadius - outlineWidth
        innerRadius = middleRadius - outlineWidth

        arcBounds.left = outlineWidth * 2
        arcBounds.top = outlineWidth * 2
        arcBounds.right = width - outlineWidth * 2
        arcBounds.bottom = height - outlineWidth * 2
    }
}
