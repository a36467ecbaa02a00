/*
 * A custom frame layout that inflates an outlined button layout and shows buttonText in its second
 * label. It runs a Kotlin lambda when a touch on it is released.
 */
package com.synorio.norbevex.ui.main.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.ui.binding2.LabelPairBinding
import com.synorio.norbevex.R

class OutlinedButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: LabelPairBinding

    init {
        // The layout is inflated without attaching it, then added by hand, so the root becomes
        // this layout's single child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_outline_button, this, false)
        addView(root)

        binding = LabelPairBinding.bind(root)

    }

    var buttonText: String = ""
        set(value) {
            binding.secondLabel.text = value
            invalidate()
            field = value
        }

    private var onClickListener: () -> Unit = {}

    /**
     * Overloads View.setOnClickListener with a lambda; the touch listener below calls it instead
     * of the framework click.
     */
    fun setOnClickListener(onClickListener: () -> Unit) {
        this.onClickListener = onClickListener
    }

    init {
        // A released touch is treated as a click.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClickListener()
            }
            // Returning true consumes every touch event, so the view's own click handling and any
            // View.OnClickListener never run.
            true
        }
    }
}
