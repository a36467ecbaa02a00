/*
 * Shows the keys FTUE mascot and builds its hand animation. The view inflates its binding into
 * itself at construction. animateIn runs one animator over alpha and vertical offset and reports
 * its end through a callback; the prizes dialog uses that callback to show its tooltip.
 * getHandAnimationKeyframeValues starts nothing: it only returns the property holders for the
 * caller to put on an animator for the hand.
 */
package com.synorio.norbevex.util.dialogs.garteria

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.garteria.GarteRiaViewBase
import app.ui.binding2.KeysFtueNorbevexBinding

/**
 * The keys FTUE mascot: it slides in from below and shows a hand that taps toward the key button.
 */
class GarteRiaNorbevex(
    context: Context,
    attrs: AttributeSet?,
) : GarteRiaViewBase(context, attrs) {

    val binding: KeysFtueNorbevexBinding =
        KeysFtueNorbevexBinding.inflate(LayoutInflater.from(context), this, true)

    /** Slides and fades the view in, then calls [onEnd]. */
    fun animateIn(onEnd: () -> Unit) {
        // Made visible first so the view draws from the first frame of the fade.
        visibility = View.VISIBLE
        // The slide starts one full height below the laid-out place, e.g. 400 px for a 400 px tall
        // view. Height is read now, so a view not yet laid out has height 0 and only fades.
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height.toFloat(), 0f),
        ).apply {
            duration = ANIMATE_IN_DURATION
            // Android also calls onAnimationEnd when the animator is cancelled, so onEnd runs in
            // that case too.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    /**
     * The hand's motion: it fades in, taps twice (a short move down with a press) and fades out at
     * the end. Fractions run over the whole animation.
     */
    fun getHandAnimationKeyframeValues(): Array<PropertyValuesHolder> {
        // For a hand 100 px tall each tap moves it 30 px down; a hand not yet laid out has height
        // 0 and only scales and fades.
        val tapDistance = binding.hand.height * TAP_DISTANCE_RATIO
        // All four holders share one timeline: presses at 0.25 and 0.55, releases at 0.4 and 0.7,
        // then rest until the fade-out that starts at 0.9.
        return arrayOf(
            PropertyValuesHolder.ofKeyframe(
                View.ALPHA,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, 1f),
                Keyframe.ofFloat(0.9f, 1f),
                Keyframe.ofFloat(1f, 0f),
            ),
            PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.25f, tapDistance),
                Keyframe.ofFloat(0.4f, 0f),
                Keyframe.ofFloat(0.55f, tapDistance),
                Keyframe.ofFloat(0.7f, 0f),
                Keyframe.ofFloat(1f, 0f),
            ),
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, PRESSED_SCALE),
                Keyframe.ofFloat(0.4f, 1f),
                Keyframe.ofFloat(0.55f, PRESSED_SCALE),
                Keyframe.ofFloat(0.7f, 1f),
                Keyframe.ofFloat(1f, 1f),
            ),
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, PRESSED_SCALE),
                Keyframe.ofFloat(0.4f, 1f),
                Keyframe.ofFloat(0.55f, PRESSED_SCALE),
                Keyframe.ofFloat(0.7f, 1f),
                Keyframe.ofFloat(1f, 1f),
            ),
        )
    }

    private companion object {
        /**
         * Length in ms of the slide and fade in.
         */
        const val ANIMATE_IN_DURATION = 495L
        /**
         * Tap travel as a fraction of the hand's height.
         */
        const val TAP_DISTANCE_RATIO = 0.3f
        /**
         * Hand scale at the bottom of each tap.
         */
        const val PRESSED_SCALE = 0.9f
    }
}
