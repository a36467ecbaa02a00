package com.synorio.norbevex.feature.machine.ui.util

import android.text.TextPaint
import android.text.style.SuperscriptSpan

/**
 * Create a span to put a text top-aligned at the [shiftPercentage] position.
 * The text is drawn at half its size; [shiftPercentage] is clamped to 0..1.
 */
class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {
    /**
     * Clamped once here so the baseline shift below never moves past the full ascent difference or
     * below zero.
     */
    private var shiftPercentage: Float =
        shiftPercentage.coerceIn(0f, 1f)

    override fun updateDrawState(textPaint: TextPaint) {
        // Read before the size is halved; the shift needs both the full-size and half-size ascent.
        val ascent = textPaint.ascent()
        textPaint.textSize /= 2
        val newAscent = textPaint.fontMetrics.ascent
        // Ascents are negative. With ascent -20 at full size and -10 at half size, 0 shifts the
        // baseline by -10 px (raised to the top) and 1 leaves it unchanged.
        textPaint.baselineShift += ((ascent - newAscent) * (1 - shiftPercentage)).toInt()
    }

    /**
     * Measuring with the same halved size and shift keeps the line height in step with what is
     * drawn.
     */
    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
