/*
 * Turns a range of text into a tap target that runs action, and draws it white and underlined.
 */
package app.norbevex

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableCallbackSpan(val action: () -> Unit) : ClickableSpan() {
    val linkColor: Int = Color.WHITE
    val underlined: Boolean = true

    override fun onClick(p0: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call first applies the paint's own link colour; the two lines after it replace
        // that colour with white.
        super.updateDrawState(ds)
        ds.color = linkColor
        ds.isUnderlineText = underlined
    }
}
