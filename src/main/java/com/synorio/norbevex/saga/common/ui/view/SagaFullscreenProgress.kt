/*
 * FrameLayout whose only setup inflates the full-screen progress layout straight into itself, so
 * that layout's views become its children as soon as it is constructed.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synorio.norbevex.R

class SagaFullscreenProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(
        context, attrs, 0
    ) {

    init {
        LayoutInflater.from(
            context
        ).inflate(
            R.layout.layout_saga_full_screen_progress,
            this,
            true
        )
    }
}
