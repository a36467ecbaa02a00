/*
 * Suspending wrapper whose hide only starts the given ScheduledAnimator.
 */
package tooltip2

import app.ui.util.ScheduledAnimator

class HideTooltipContinuation(private val tooltip: ScheduledAnimator) {
    suspend fun hide() {
        tooltip.start()
    }
}
