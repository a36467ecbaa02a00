/*
 * Hosts a layered glow layout and builds looping alpha pulses for any views passed in.
 * addPulseAnimators only adds the animators to the given ScheduledAnimator, which is what starts
 * them. The stagger values are fixed fractions of one pulse cycle.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel.bradera

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.util.ScheduledAnimator
import com.synorio.norbevex.R
import app.binding.machine.GoldenLightViews

class MachineControlSkinBackgroundEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: GoldenLightViews

    init {
        // Inflated with attachToRoot false and then added explicitly, so root is the inflated
        // layout root and can be passed to GoldenLightViews.bind.
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_machine_control_skin_background_effect_view,
            this,
            false
        )
        addView(root)

        binding = GoldenLightViews.bind(root)
    }

    /**
     * Each target gets its own animator that uses the same keyframes, duration and delay, so views
     * passed in one call pulse in step, while separate calls with different delays offset them.
     */
    fun addPulseAnimators(
        animator: ScheduledAnimator,
        delay: Long,
        vararg targets: View
    ) = targets.forEach { target ->
        ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofKeyframe("alpha", *alphaFrames)
        ).apply {
            duration = cycleDuration
            startDelay = delay
            // INFINITE repeats keep each pulse running until the ScheduledAnimator stops it.
            repeatCount = ObjectAnimator.INFINITE
            animator.add(this)
        }
    }

    // Fade in over the first tenth of a cycle, hold, then fade out over the last tenth.
    val alphaFrames = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.1f, 1f),
        Keyframe.ofFloat(0.9f, 1f),
        Keyframe.ofFloat(1f, 0f),
    )
    val cycleDuration = 2640L
    /**
     * One fifth of cycleDuration, with 2640 / 5 = 528; the later delays are two, three and four
     * steps of it.
     */
    val staggerStep = 528L
    val staggerDelayTwo = 1056L
    val staggerDelayThree = 1584L
    val staggerDelayFour = 2112L

}
