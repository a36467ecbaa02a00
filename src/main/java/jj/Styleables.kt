package jj

import com.synorio.norbevex.R

/** The attribute sets the app's custom views read from their layouts. */
object Styleables {
    /** OutlineTextView: outline color, then outline width. */
    @JvmField
    val OutTextView: IntArray = R.styleable.OutTextView
}
