/*
 * Keyframe sets of fraction and value pairs, meant to be used with property animators.
 */
package app.jalmemex

import android.animation.Keyframe

object KeyframeAnimations {
    /**
     * The value starts at 1, rises to 1.05 halfway through and returns to 1.
     */
    val SCALE_BOUNCE = arrayOf(
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.5f, 1.05f),
        Keyframe.ofFloat(1f, 1f)
    )

    /**
     * The value holds at 0 for the first third, overshoots to 1.1, dips to 0.9, then settles at 1.
     */
    val SCALE_WOBBLE = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.33333334f, 0f),
        Keyframe.ofFloat(0.6f, 1.1f),
        Keyframe.ofFloat(0.73333335f, 0.9f),
        Keyframe.ofFloat(0.8666667f, 1.05f),
        Keyframe.ofFloat(1f, 1f)
    )

    val ROTATION_KEYFRAMES = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.65f, 29f),
        Keyframe.ofFloat(0.9166667f, 39f),
        Keyframe.ofFloat(1f, 59f)
    )
}
