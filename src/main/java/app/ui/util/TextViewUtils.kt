/*
 * Sets up uniform text auto-sizing between min and max sp in 1 sp steps and applies an optional
 * typeface, while screenWidth is read once from the system display metrics.
 */
package app.ui.util

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

object TextViewUtils {
    /**
     * Read when the object first initializes and never refreshed, so it keeps the width from that
     * moment.
     */
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    fun configureTextView(textView: AppCompatTextView, min: Int, max: Int, typeface: Typeface?) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(
            min, max, 1, TypedValue.COMPLEX_UNIT_SP
        )
        typeface?.let { textView.setTypeface(it, Typeface.NORMAL) }
    }
}
