/*
 * Queues two one-second animations on a text view, a repeating shake and an alpha change, in a
 * scheduled animator without starting them.
 */
package bonus2

import androidx.appcompat.widget.AppCompatTextView
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations

object TextAnimations {
    val shakeOffsets = floatArrayOf(-100.0f)

    fun playShakeAnimation(scheduledAnimator: ScheduledAnimator, view: AppCompatTextView) {
        val shakeAnimation = ViewAnimations.animateRepeating(view, shakeOffsets, 1000L, 0, 24)
        scheduledAnimator.add(shakeAnimation)

        val fadeAnimation = ViewAnimations.animateAlphaFixed(view, 1000L)
        scheduledAnimator.add(fadeAnimation)
    }
}
