/*
 * Starts the given scheduled animator. It is declared suspend, so it can only be called from a
 * coroutine or another suspend function.
 */
package app.lobby

import app.ui.util.ScheduledAnimator

suspend fun playVideoUnavailableAnimation(animation: ScheduledAnimator) {
    animation.start()
}
