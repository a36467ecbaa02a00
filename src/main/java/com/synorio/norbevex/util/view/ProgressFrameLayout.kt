package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleUtils
import ui.anim.CrossFadeController

/**
 * A frame layout that animates between a container view (with the real view) and a progress
 * layout. This can be used to replace the content of a layout with the progress view.
 */
class ProgressFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val progressLayoutResId: Int
    val containerView: FrameLayout
    val progressView: View
    val animator: CrossFadeController

    init {
        var animationDuration = 200

        val array = context.theme.obtainStyledAttributes(attrs, LifecycleUtils.progressAttrs, 0, 0)
        try {
            // Index 1 holds the progress layout and index 0 the duration in ms. The finally block
            // recycles the array even when the missing-layout check below throws.
            progressLayoutResId = array.getResourceId(1, 0)
            animationDuration = array.getInt(0, 200)
            if (progressLayoutResId == 0) {
                throw IllegalArgumentException("xml progressLayout parameter of ProgressFrameLayout cannot be null")
            }
        } finally {
            array.recycle()
        }

        // Both views must be assigned before the two addView calls, because the addView override
        // compares each child against them to decide where it goes.
        containerView = FrameLayout(context)
        containerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        progressView = inflater.inflate(progressLayoutResId, null, false)
        // The container sits at index 0, so it is drawn beneath the progress view at index 1.
        addView(containerView, 0)
        addView(progressView, 1)
        animator = CrossFadeController(containerView, progressView, animationDuration)
    }

    /**
     * Any child other than the two internal views, including children declared inside this layout
     * in XML, is placed into containerView so the progress view can cover it.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !== progressView && child !== containerView) {
            containerView.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Changes the animated progress visibility.
     * @param shown - whether to show the progress view animated
     */
    fun setProgressShown(shown: Boolean) {
        animateProgress(this, shown)
    }

    companion object {
        fun animateProgress(frame: ProgressFrameLayout, shown: Boolean) {
            if (shown) {
                // Showing the progress animates to 0f and hiding it animates to 1f.
                frame.animator.animateTo(0f)
            } else {
                frame.animator.animateTo(1f)
            }
        }
    }
}
