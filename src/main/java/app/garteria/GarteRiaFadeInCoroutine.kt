/*
 * Waits 200 milliseconds inside a coroutine, then starts the supplied animator.
 */
package app.garteria

import app.ui.util.ScheduledAnimator
import kotlinx.coroutines.delay

internal class GarteRiaFadeInCoroutine(
    private val dialogState: ScheduledAnimator
) {
    suspend fun run() {
        delay(200L)
        dialogState.start()
    }
}
