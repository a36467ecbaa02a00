/*
 * Draws and measures spanned text at half size, raised toward the top of the surrounding full-size
 * text.
 */
package com.synorio.norbevex.util.view

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {

    private var shiftPercentage = shiftPercentage.coerceIn(.0f..1.0f)

    override fun updateDrawState(textPaint: TextPaint) {
        val ascent = textPaint.ascent()

        textPaint.textSize = textPaint.textSize / 2

        // Ascent is negative: for example, -20 at full size and -10 at half size differ by -10, so
        // a shiftPercentage of 0 raises the text by the full 10 and 1 raises it by none.
        textPaint.baselineShift += ((1 - shiftPercentage) * (ascent - textPaint.fontMetrics.ascent)).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
