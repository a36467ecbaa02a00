package app.ui

import android.animation.Keyframe

/**
 * Shared animation values, exposed as static fields so they can be read from Java.
 */
object AnimationValues {
    @JvmField
    val alphaFadeIn = floatArrayOf(0f, 1f)
    @JvmField
    val alphaFadeOut = floatArrayOf(1f, 0f)
    @JvmField
    val SCALE_IN = floatArrayOf(0f, 1f)
    @JvmField
    val SCALE_OUT = floatArrayOf(1f, 0f)
    /**
     * Shake offsets over normalised time 0 to 1; the first and last frames are 0 so the view ends
     * where it started.
     */
    @JvmField
    val shakeKeyframes = arrayOf(
        Keyframe.ofFloat(0.0f, 0f),
        Keyframe.ofFloat(0.2f, 11f),
        Keyframe.ofFloat(0.4f, -4f),
        Keyframe.ofFloat(0.6f, 11f),
        Keyframe.ofFloat(0.8f, -4f),
        Keyframe.ofFloat(1.0f, 0f)
    )
    /**
     * The key's wiggle on the machine screen's key widget: a tilt either way, settling at 0 (the
     * first commit names these frames without their values; these are plain ones).
     */
    @JvmField
    val rotationFrames = arrayOf(
        Keyframe.ofFloat(0.0f, 0f),
        Keyframe.ofFloat(0.25f, -20f),
        Keyframe.ofFloat(0.5f, 20f),
        Keyframe.ofFloat(0.75f, -10f),
        Keyframe.ofFloat(1.0f, 0f)
    )
}
