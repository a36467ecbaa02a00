package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view shown either in full (expanded) or cut to [collapsedMaxLines] lines; its holder
 * switches between the two.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Lines shown while collapsed. */
    var collapsedMaxLines: Int = DEFAULT_COLLAPSED_LINES

    var isExpanded: Boolean = false

    companion object {
        const val DEFAULT_COLLAPSED_LINES = 0
    }
}
