/*
 * Starts the given scheduled animator when run from a coroutine.
 */
package app.lobby

import app.ui.util.ScheduledAnimator

class VideoNotAvailableAnimationCoroutine(
    private val animationHost: ScheduledAnimator,
) {
    suspend fun run() {
        animationHost.start()
    }
}
