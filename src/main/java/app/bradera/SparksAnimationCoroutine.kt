/*
 * Starts a ScheduledAnimator that the caller supplies and prepares.
 */
package app.bradera

import app.ui.util.ScheduledAnimator

class SparksAnimationCoroutine(private val animator: ScheduledAnimator) {
    suspend fun run() {
        animator.start()
    }
}
