/*
 * Span that sets one fixed Typeface both when text is measured and when it is drawn, so layout
 * widths match the rendered glyphs.
 */
package app.ui.typeface

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

@Suppress("Unused")
class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint?) {
        // do nothing if paint is null
        paint?.apply { this.typeface = this@TypefaceSpan.typeface }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

}
