/*
 * Holds float keyframe arrays for view animations; ShowClaimedAnimationAction reads the slide,
 * bounce and pulse arrays from here.
 */
package ixnodor.dialog

object AnimationValues {

    val SHAKE_OFFSETS = floatArrayOf(-50f)

    val CLAW_SCALE_KEYFRAMES = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 0.5f, 0f)

    val SLIDE_OFFSETS = floatArrayOf(-400f, 0f)

    val PULSE_SCALES = floatArrayOf(1f, 0.8f, 1f)

    val BOUNCE_SCALES = floatArrayOf(1f, 1.2f, 1f)
}
