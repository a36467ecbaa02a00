/*
 * Implements a two-state switch whose toggle image slides across a track image. switchOn holds the
 * state. toggle starts a 100 ms linear ValueAnimator that moves the toggle's translationX between
 * 0 and the right edge, then flips switchOn. trackListener swaps the track drawable when the slide
 * ends. Clicks and setState both go through toggle and differ only in whether a callback fires,
 * while setInitialState places the toggle directly. The animator's listeners are dropped on
 * detach, and the end listener is restored on attach.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.synorio.norbevex.R
import androidx.viewbinding.ViewBindings as ChildViews
import android.animation.Animator
import app.animation.EmptyAnimatorListener
import l6.SagaSwitchBinding

class SagaSwitchView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    var onSwitchOnListener: (() -> Unit)? = null
    var onSwitchOffListener: (() -> Unit)? = null

    private var switchOn: Boolean = false

    // Once the toggle has slid, the track shows the new state.
    private val trackListener = object : EmptyAnimatorListener() {
        // Runs after toggle has already flipped switchOn, so the drawable chosen here matches the
        // state the slide ends in.
        override fun onAnimationEnd(animation: Animator) {
            binding?.track?.setImageResource(
                if (switchOn) R.drawable.saga_switch_panel_on else R.drawable.saga_switch_panel_off
            )
        }
    }

    /**
     * Created with no values; toggle supplies the start and end with setFloatValues before each
     * start.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat().apply {
        duration = 100
        interpolator = LinearInterpolator()

        addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            binding?.apply {
                val translationValue = it.animatedValue as Float
                toggle.translationX = translationValue
            }
        })

        addListener(trackListener)
    }

    private var binding: SagaSwitchBinding? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_saga_switch_view, this, false)
        addView(view)

        binding = view.run {
            val toggleView = ChildViews.findChildViewById<ImageView>(this, R.id.switch_toggle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.switch_toggle)
                )
            val trackView = ChildViews.findChildViewById<ImageView>(this, R.id.switch_track)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.switch_track)
                )
            SagaSwitchBinding(this as FrameLayout, toggleView, trackView)
        }

        post {
            binding?.let { setupInitialState(it) }
        }

        setOnClickListener {
            toggle(false)
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private fun setupInitialState(binding: SagaSwitchBinding) {
        binding.apply {
            track.setImageResource(if (switchOn) R.drawable.saga_switch_panel_on else R.drawable.saga_switch_panel_off)
            // Widths are 0 before layout, which would leave an on toggle at 0; reading them one
            // message later gives layout a chance to size both views.
            post {
                val translationValue = if (switchOn) {
                    // For example, a 120 px switch with a 48 px toggle places an on toggle at 72
                    // and an off toggle at 0.
                    width - toggle.width.toFloat()
                } else {
                    DEFAULT_VALUE.toFloat()
                }
                toggle.translationX = translationValue
            }
        }
    }

    /**
     * Sets the state with no callbacks and no animation; the toggle jumps straight to its resting
     * position.
     */
    fun setInitialState(initial: Boolean) {
        this.switchOn = initial
        binding?.let { setupInitialState(it) }
    }

    fun setState(state: Boolean) {
        // An equal state returns with no animation and no callbacks; a different one slides with
        // events suppressed, so changes made through this method never fire the on or off
        // callbacks.
        when (state == switchOn) {
            true -> {
                return
            }
            else -> {
                toggle(true)
            }
        }
    }

    /**
     * Clicks pass false as the suppression flag, so a click fires the listener for the new
     * state.
     */
    fun toggle(isEventSuppressed: Boolean) {
        when {
            switchOn -> {
                val binding = binding
                // With no binding, neither the callback nor the animation runs, yet switchOn still
                // flips below.
                if (binding != null) {
                    if (!isEventSuppressed) {
                        onSwitchOffListener?.invoke()
                    }

                    // Starts from the on resting position, not from the toggle's current
                    // translation, so toggling during a slide first jumps to the right edge; with
                    // 120 and 48 it animates from 72 to 0.
                    animator.setFloatValues(
                        width - binding.toggle.width.toFloat(),
                        DEFAULT_VALUE.toFloat()
                    )
                    animator.start()
                }
            }
            else -> {
                val binding = binding
                if (binding != null) {
                    if (!isEventSuppressed) {
                        onSwitchOnListener?.invoke()
                    }

                    animator.setFloatValues(
                        DEFAULT_VALUE.toFloat(),
                        width - binding.toggle.width.toFloat()
                    )
                    animator.start()
                }
            }
        }

        // Flipped after start, while the 100 ms slide is still running, so trackListener reads the
        // new value when the slide ends.
        switchOn = !switchOn
    }

    fun getCurrentSwitchState(): Boolean {
        return switchOn
    }

    override fun onDetachedFromWindow() {
        // Cancels the animation and drops listeners so no updates arrive after detach; the
        // end listener is added again on attach.
        animator.cancel()
        // cancel runs before the listeners are removed, so a slide still in progress reports its
        // end to trackListener and the track matches switchOn.
        animator.removeAllListeners()

        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After removeAllListeners the list can be null, which the != true check covers; on the
        // first attach the listener added at construction is found and is not added twice.
        if (animator.listeners?.contains(trackListener) != true) {
            animator.addListener(trackListener)
        }
    }
}
