/*
 * Shared keyframe arrays for scale animations; each starts at value 0 at fraction 0 and ends at 1
 * at fraction 1, overshooting above 1 in between.
 */
package app.calendar.animations

import android.animation.Keyframe

object CalendarKeyframes {
    /**
     * Overshoots to 1.2 at 55% of the duration, dips to 0.8 at 83%, then settles at 1.
     */
    val bounceKeyframes = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.55f, 1.2f),
        Keyframe.ofFloat(0.83f, 0.8f),
        Keyframe.ofFloat(1f, 1f)
    )

    val growKeyframes = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.77f, 1.2f),
        Keyframe.ofFloat(1f, 1f)
    )

    val pulseKeyframes = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.67f, 1.1f),
        Keyframe.ofFloat(1f, 1f)
    )

    val popKeyframes = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.64f, 1.2f),
        Keyframe.ofFloat(1f, 1f)
    )

    /**
     * Holds the same three keyframes as popKeyframes.
     */
    val popKeyframesAlt = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.64f, 1.2f),
        Keyframe.ofFloat(1f, 1f)
    )
}
