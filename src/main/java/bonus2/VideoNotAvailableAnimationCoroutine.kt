/*
 * Starts the scheduled animator, running whatever animations were added to it before.
 */
package bonus2

import app.ui.util.ScheduledAnimator

internal suspend fun videoNotAvailableAnimationCoroutine(animator: ScheduledAnimator) {
    animator.start()
}
