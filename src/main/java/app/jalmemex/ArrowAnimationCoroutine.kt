/*
 * Wraps a ScheduledAnimator so that starting it can be called from a suspend function.
 */
package app.jalmemex

import app.ui.util.ScheduledAnimator

class ArrowAnimationCoroutine(
    private val animationController: ScheduledAnimator
) {

    suspend fun run() {
        animationController.start()
    }
}
