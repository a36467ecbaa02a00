package app.garteria

import app.ui.util.ScheduledAnimator

/**
 * Lets a suspend call site start the held ScheduledAnimator by invoking this object.
 */
class ClaimKeyPrizesHideCoroutine(private val flow: ScheduledAnimator) {
    suspend operator fun invoke() {
        flow.start()
    }
}
