/*
 * Suspend callable that starts the given scheduled key-image animator when invoked.
 */
package app.keywidget

import app.ui.util.ScheduledAnimator

class AnimateKeyImageContinuation(private val keyImageAnimator: ScheduledAnimator) {

    suspend operator fun invoke() {
        keyImageAnimator.start()
    }
}
