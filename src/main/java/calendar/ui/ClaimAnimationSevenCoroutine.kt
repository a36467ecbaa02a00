/*
 * Starts the scheduled claim animator for the seventh-day claim and does nothing else.
 */
package calendar.ui

import app.ui.util.ScheduledAnimator

suspend fun ClaimAnimationSevenCoroutine(
    scheduledClaimAnimator: ScheduledAnimator
) {
    scheduledClaimAnimator.start()
}
