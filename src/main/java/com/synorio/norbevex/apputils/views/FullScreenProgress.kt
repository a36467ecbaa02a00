/*
 * Inflates layout_full_screen_progress into itself at construction and adds no behaviour of its
 * own.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synorio.norbevex.R

class FullScreenProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs, 0
) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_full_screen_progress, this, true)
    }
}
