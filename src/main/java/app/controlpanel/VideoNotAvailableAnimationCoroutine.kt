/*
 * Suspend wrapper that starts a scheduled animator from inside a coroutine.
 */
package app.controlpanel

import app.ui.util.ScheduledAnimator

suspend fun VideoNotAvailableAnimationCoroutine(animations: ScheduledAnimator) {
    animations.start()
}
