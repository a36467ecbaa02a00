/*
 * Draws a looping progress ring: five concentric stroked circles form a banded ring, and a
 * fill-coloured wedge from twelve o'clock is clipped so it shows only in the grey middle band. A
 * CountDownTimer of 800 ms ticking every 25 ms sets sweepAngle and reverse and requests a redraw;
 * onFinish restarts it, so it loops until cancelled. It starts in init, restarts from full length
 * on each attach and is cancelled on detach.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.synorio.norbevex.R

class InfiniteCircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    private var sweepAngle = 0f
    private var reverse = false
    /**
     * These widths define the bands from the edge inward: outer, inner, grey line, inner, outer.
     */
    private val outerStrokeWidth = resources.getDimension(R.dimen.progress_outer_stroke_width)
    private val innerStrokeWidth = resources.getDimension(R.dimen.progress_inner_stroke_width)
    private val lineWidth = resources.getDimension(R.dimen.progress_line_width)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()
    private val circlePath = Path()

    private var timer: CountDownTimer? = null

    init {
        fillPaint.apply {
            color = ContextCompat.getColor(context, R.color.color_saga_pink_progress)
            style = Paint.Style.FILL
        }

        outerStrokePaint.apply {
            color = ContextCompat.getColor(context, R.color.color_black)
            style = Paint.Style.STROKE
            strokeWidth = outerStrokeWidth
        }

        innerStrokePaint.apply {
            color = ContextCompat.getColor(context, R.color.color_white)
            style = Paint.Style.STROKE
            strokeWidth = innerStrokeWidth
        }

        outlinePaint.apply {
            color = ContextCompat.getColor(context, R.color.color_saga_dark_grey_text_outline)
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
        }

        timer = object : CountDownTimer(800L, 25L) {
            override fun onFinish() {
                this.start()
            }

            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished falls from about 800 toward 0: at 600 ms left sweepAngle is
                // 540 with reverse true, at 200 ms left it is 180 with reverse false, a half turn.
                sweepAngle = (millisUntilFinished / 400f) * 360f

                reverse = (millisUntilFinished / 400f) > 1

                invalidate()
            }
        }
        timer!!.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer?.cancel()
        timer?.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.apply {
            val centerX = this@InfiniteCircularProgressView.width / 2f
            val centerY = this@InfiniteCircularProgressView.height / 2f
            // The radius comes from width alone while the arc bounds use width and height, so
            // wedge and rings line up only when the view is square.
            val progressRadius = (this@InfiniteCircularProgressView.width / 2f)

            // Strokes are centred on their radius, so each circle subtracts the bands outside it
            // plus half its own width to sit just inside them.
            drawCircle(
                centerX,
                centerY,
                progressRadius - (outerStrokeWidth / 2f),
                outerStrokePaint
            )

            drawCircle(
                centerX,
                centerY,
                progressRadius - outerStrokeWidth - (innerStrokeWidth / 2f),
                innerStrokePaint
            )

            drawCircle(
                centerX,
                centerY,
                progressRadius - outerStrokeWidth - innerStrokeWidth - (lineWidth / 2),
                outlinePaint
            )

            drawCircle(
                centerX,
                centerY,
                progressRadius - outerStrokeWidth - innerStrokeWidth - lineWidth - (innerStrokeWidth / 2f),
                innerStrokePaint
            )

            drawCircle(
                centerX,
                centerY,
                progressRadius - outerStrokeWidth - innerStrokeWidth - lineWidth - innerStrokeWidth - (outerStrokeWidth / 2f),
                outerStrokePaint
            )

            // Keep the progress arc out of the inner circle
            circlePath.reset()
            // This radius is the inner edge of the grey band; clipping out everything inside it,
            // with arc bounds inset by outer plus inner width, confines the wedge to that band.
            circlePath.addCircle(
                centerX,
                centerY,
                progressRadius - outerStrokeWidth - innerStrokeWidth - lineWidth,
                Path.Direction.CCW
            )

            // clipOutPath exists from API 26; older versions get the same clip from clipPath with
            // Region.Op.DIFFERENCE.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                clipOutPath(circlePath)
            } else {
                @Suppress("DEPRECATION")
                clipPath(circlePath, Region.Op.DIFFERENCE)
            }

            arcBounds.set(
                outerStrokeWidth + innerStrokeWidth,
                outerStrokeWidth + innerStrokeWidth,
                this@InfiniteCircularProgressView.width.toFloat() - (outerStrokeWidth + innerStrokeWidth),
                this@InfiniteCircularProgressView.height.toFloat() - (outerStrokeWidth + innerStrokeWidth)
            )
            // A positive sweep turns clockwise from the top; with reverse set the wedge turns
            // counter-clockwise instead.
            drawArc(
                arcBounds,
                -90f,
                if (reverse) -sweepAngle else sweepAngle,
                true,
                fillPaint
            )
        }
    }
}
