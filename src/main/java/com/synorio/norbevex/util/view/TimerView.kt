/*
 * Draws a bordered countdown by stacking three background layers and a TimerProgressView in a
 * FrameLayout. reset sets the progress view's elapsed time to zero, makes the timer visible and
 * redraws it. shrink scales the whole view to zero on both axes, and the AnimatorSet's end
 * listener then sets it to GONE. The set is created lazily and shared by every shrink call.
 * Detaching strips its listeners, and attaching re-adds the GONE listener if the set already
 * exists. The timer-ended callback belongs to the progress view, not to this class.
 */
package com.synorio.norbevex.util.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import app.main.core.ui.widget.TimerListener
import app.main.core.ui.widget.TimerProgressView
import app.main.core.util.getDimen
import app.main.core.util.getDrawableRes
import com.synorio.norbevex.R

class TimerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val timerDrawView: TimerProgressView

    /**
     * Lazy, so no AnimatorSet is built until shrink or a detach first reads it; the end listener
     * hides the shrunken view so it no longer takes layout space.
     */
    val animatorSetLazy: Lazy<AnimatorSet> = lazy {
        AnimatorSet().apply {
            doOnEnd { visibility = View.GONE }
        }
    }

    private val animatorSet: AnimatorSet get() = animatorSetLazy.value

    init {

        // Outside line
        addView(
            View(context).apply { background = getDrawableRes(R.drawable.popup_timer_internal_bg) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        // Inside line
        addView(
            View(context).apply { background = getDrawableRes(R.drawable.popup_timer_bg) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .apply { getDimen(R.dimen.common_2dp).also { margin -> topMargin = margin; leftMargin = margin; rightMargin = margin; bottomMargin = margin } }
        )

        // Inside
        addView(
            View(context).apply { background = getDrawableRes(R.drawable.popup_timer_internal_bg) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .apply { getDimen(R.dimen.common_4dp).also { margin -> topMargin = margin; leftMargin = margin; rightMargin = margin; bottomMargin = margin } }
        )

        // Timer progress
        timerDrawView = TimerProgressView(context).also {
            addView(
                it,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    .apply {
                        // Same 4dp inset as the inner layer, so the progress is drawn inside the
                        // inner border.
                        getDimen(R.dimen.common_4dp).also { margin ->
                            topMargin = margin; leftMargin = margin; rightMargin = margin; bottomMargin =
                            margin
                        }
                    }
            )
        }

    }

    fun reset() {
        timerDrawView.elapsedTime = 0L
        visibility = View.VISIBLE
        // Forces a redraw so the zeroed elapsed time shows at once.
        timerDrawView.invalidate()
    }

    fun shrink() {
        // A timer that is already GONE or INVISIBLE is not animated, so a shrink after the end
        // listener has run does nothing.
        if (visibility != View.VISIBLE) return

        val scaleX = ObjectAnimator.ofFloat(
            this,
            "scaleX",
            1f, 0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            this,
            "scaleY",
            1f, 0f
        )

        // Both axes go from 1 to 0 together, using the ObjectAnimator default duration because
        // none is set.
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the end listener that a previous detach removed.
        if (animatorSetLazy.isInitialized() && animatorSet.listeners.isNullOrEmpty()) {
            animatorSet.doOnEnd { visibility = View.GONE }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading animatorSet here creates the set if it was never used; once detached, an
        // animation that ends no longer sets GONE.
        animatorSet.removeAllListeners()
    }

    fun setTimerEndedListener(listener: TimerListener) {
        // The listener goes to the progress view; TimerView never calls it itself.
        timerDrawView.setTimerListener(listener)
    }
}
