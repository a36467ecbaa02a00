package com.synorio.norbevex.util.view.tooltipV2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A tooltip bubble placed in a screen's layout: shows one text; while expanded it shows its whole
 * text, collapsed it shows one line. hide() takes it off screen and ends the subscriptions that
 * were feeding it (disposableBag).
 */
class TooltipViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /** The subscriptions that update this tooltip; cleared when it hides. */
    val disposableBag = ms.a_2()

    /** Whether the tooltip is showing. */
    var isTooltipVisible: Boolean = false

    /** Whether the whole text shows (true) or a single line (false). */
    var isExpanded: Boolean = true
        set(value) {
            field = value
            textView.maxLines = if (value) Int.MAX_VALUE else 1
        }

    init {
        addView(textView)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun show() {
        visibility = View.VISIBLE
        isTooltipVisible = true
    }

    fun hide() {
        visibility = View.GONE
        isTooltipVisible = false
        disposableBag.clear()
    }
}
