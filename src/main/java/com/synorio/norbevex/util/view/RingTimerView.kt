/*
 * Draws a countdown as two ring arcs around the text: a full black track and a colored progress
 * arc whose length comes from sweepAngle. onLayout sizes the ring to the shorter side and sets the
 * stroke width on both paints, and onDraw then paints the track first and the progress arc over
 * it, both starting at the top.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.R
import app.calls.MachineRepository
import app.view.AccentColors

/**
 * Circular Count down view for ring timer
 */
class RingTimerView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
	companion object {
		/**
		 * Factory method for creating ring paint (re-usable)
		 */
		fun createPaint(color: Int): Paint {
			val paint = Paint()
			paint.isAntiAlias = true
			paint.color = color
			paint.style = Paint.Style.STROKE
			return paint
		}
	}

	private val arcBounds = RectF()
	private val trackPaint: Paint = createPaint(android.graphics.Color.BLACK)
	lateinit var machineRepository: MachineRepository
	private var timer: CountDownTimer? = null

	/**
	 * Current sweep angle in degrees
	 */
	var sweepAngle = -360.0f
	/**
	 * Color comes from the timerColor attribute, falling back to AccentColors.ACCENT_COLOR when
	 * unset.
	 */
	private val progressPaint: Paint = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.timerColor))
			.let { array ->
				val color = array.getColor(0, AccentColors.ACCENT_COLOR)
				array.recycle()
				createPaint(color)
			}

	override fun onDraw(canvas: Canvas) {
		canvas.let { safeCanvas ->
			// draw track ring
			safeCanvas.drawArc(arcBounds, -90f, -360f, false, trackPaint)
			// draw timer ring
			safeCanvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
		}
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Stroke is one twelfth of the shorter side and bounds are inset by half of it so the
		// stroke stays inside the view. For 120x100: stroke 8.33, inset 4.17, bounds (4.17, 4.17,
		// 115.83, 95.83), which gives an oval arc on a non-square view.
		val shortestSide = if (width > height) height else width
		val circumference = shortestSide / 12.0f
		val scaleToCircumference = circumference / 2.0f
		arcBounds.left = scaleToCircumference
		arcBounds.top = scaleToCircumference
		arcBounds.right = width - scaleToCircumference
		arcBounds.bottom = height - scaleToCircumference
		trackPaint.strokeWidth = circumference
		progressPaint.strokeWidth = circumference
	}
}
