/*
 * Callback that, when animate is true, wobbles the control panel's settings icon for 1000 ms and
 * runs onFinished once the animator ends. When animate is false, it calls onFinished at once.
 * Either way onFinished runs exactly once per invocation, unless the animator never ends.
 */
package jalmemex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import com.synorio.norbevex.util.dialogs.jalmemex.view.JalmeMexDialogItemView
import app.ui.binding2.ControlPanelButtonsBinding

class JalmeMexRotateAnimation(
    private val view: JalmeMexDialogItemView,
    private val binding: ControlPanelButtonsBinding,
    private val animate: Boolean,
    private val onFinished: () -> Unit
) : () -> Unit {

    override fun invoke() {
        when (animate) {
            true -> {
                // Keyframe fractions scale with the 1000 ms duration. The icon reaches 45 degrees
                // at 210 ms, swings between -25 and 25 from 420 ms to 890 ms, then returns to 0 at
                // 1000 ms.
                val rotateAnimation = ObjectAnimator.ofPropertyValuesHolder(
                    binding.settingsIcon,
                    PropertyValuesHolder.ofKeyframe(
                        "rotation",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.21f, 45f),
                        Keyframe.ofFloat(.42f, -25f),
                        Keyframe.ofFloat(.54f, 25f),
                        Keyframe.ofFloat(.65f, -25f),
                        Keyframe.ofFloat(.77f, 25f),
                        Keyframe.ofFloat(.89f, -25f),
                        Keyframe.ofFloat(1f, 0f)
                    )
                )
                // This pivot applies to the item view, which this animator does not rotate.
                view.pivotX = 0f
                rotateAnimation.duration = 1000L
                // Android calls onAnimationEnd after a cancel as well, so a cancelled wobble still
                // runs onFinished.
                rotateAnimation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onFinished()
                    }
                })
                rotateAnimation.start()
            }
            else -> onFinished()
        }
    }
}
