/*
 * Draws a circular progress indicator made of concentric stroked rings plus a filled wedge
 * confined to the track band. onDraw strokes five rings inward from the edge, then clips out the
 * central disc. It then draws a wedge from the top whose angle is sweepAngle, with the sign
 * flipped by clockwise. A ProgressAnimationTimer is created with this view and started on every
 * attach.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.anim.ProgressAnimationTimer
import com.synorio.norbevex.R

class InfiniteCircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerRingPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerRingPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * In the layout editor, these fixed widths replace the dimension resources.
     */
    val outerStrokeWidth: Float = if (!isInEditMode) {
        resources.getDimension(R.dimen.progress_outer_stroke_width)
    } else {
        2f
    }

    val innerStrokeWidth: Float = if (!isInEditMode) {
        resources.getDimension(R.dimen.progress_inner_stroke_width)
    } else {
        2f
    }

    val lineWidth: Float = if (!isInEditMode) {
        resources.getDimension(R.dimen.progress_line_width)
    } else {
        8f
    }

    val arcBounds = RectF()
    val clipPath = Path()
    var sweepAngle: Float = 0f
    var clockwise: Boolean = false

    init {
        fillPaint.color = ContextCompat.getColor(context, R.color.color_pink_progress)
        fillPaint.style = Paint.Style.FILL

        outerRingPaint.color = ContextCompat.getColor(context, R.color.color_black)
        outerRingPaint.style = Paint.Style.STROKE
        outerRingPaint.strokeWidth = outerStrokeWidth

        innerRingPaint.color = ContextCompat.getColor(context, R.color.color_white)
        innerRingPaint.style = Paint.Style.STROKE
        innerRingPaint.strokeWidth = innerStrokeWidth

        trackPaint.color = ContextCompat.getColor(context, R.color.color_progress_dark_grey)
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = lineWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ProgressAnimationTimer(this).start()
    }

    override fun onDraw(c: Canvas) {
        val center = Pair(width / 2f, height / 2f)
        //Draw outer ring
        c?.drawCircle(
            center.first,
            center.second,
            (width / 2f) - (outerStrokeWidth / 2),
            outerRingPaint
        )

        //Draw inner ring
        c?.drawCircle(
            center.first,
            center.second,
            (width / 2f) - outerStrokeWidth - innerStrokeWidth / 2,
            innerRingPaint
        )

        //Draw line / track
        c?.drawCircle(
            center.first,
            center.second,
            (width / 2f) - outerStrokeWidth - innerStrokeWidth - lineWidth / 2,
            trackPaint
        )

        c?.drawCircle(
            center.first,
            center.second,
            (width / 2f) - outerStrokeWidth - innerStrokeWidth - lineWidth - innerStrokeWidth / 2,
            innerRingPaint
        )

        c?.drawCircle(
            center.first,
            center.second,
            (width / 2f) - outerStrokeWidth - innerStrokeWidth - lineWidth - innerStrokeWidth - outerStrokeWidth / 2,
            outerRingPaint
        )

        //Prepare mask for fill by putting a cutout with a smaller circle in the middle
        clipPath.reset()
        // With the same numbers, the clip radius is 38 and the arc bounds below give the wedge a
        // radius of 46. The fill therefore shows only between 38 and 46, the band the track stroke
        // at radius 42 covers.
        clipPath.addCircle(
            center.first,
            center.second,
            width / 2f - outerStrokeWidth - innerStrokeWidth - lineWidth,
            Path.Direction.CCW
        )

        // Both branches remove the circle's interior from the clip; the rings were drawn earlier,
        // so the clip does not affect them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c?.clipOutPath(clipPath)
        } else {
            @Suppress("DEPRECATION")
            c?.clipPath(clipPath, Region.Op.DIFFERENCE)
        }

        //Draw the progress arc; the clipped center stays empty
        val startAngle = -90f
        arcBounds.set(
            outerStrokeWidth + innerStrokeWidth,
            outerStrokeWidth + innerStrokeWidth,
            width - (outerStrokeWidth + innerStrokeWidth),
            height - (outerStrokeWidth + innerStrokeWidth)
        )
        // Positive sweeps run clockwise on a Canvas, so setting clockwise negates the sweep.
        // useCenter makes the fill a wedge rather than a thin arc.
        c?.drawArc(arcBounds, startAngle, if (clockwise) -sweepAngle else sweepAngle, true, fillPaint)
    }
}
