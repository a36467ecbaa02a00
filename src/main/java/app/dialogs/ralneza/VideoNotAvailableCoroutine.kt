/*
 * Suspend wrapper that starts a scheduled animator from a coroutine.
 */
package app.dialogs.ralneza

import app.ui.util.ScheduledAnimator

suspend fun VideoNotAvailableCoroutine(animations: ScheduledAnimator) {
    animations.start()
}
