/*
 * Keyframes for a bounce: the value rises from 0 to 1.2 at 62.5% of the duration, then settles at
 * 1.
 */
package calendar.ui

import android.animation.Keyframe

object BounceKeyframes {
    val keyframes = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.625f, 1.2f),
        Keyframe.ofFloat(1f, 1f)
    )
}
