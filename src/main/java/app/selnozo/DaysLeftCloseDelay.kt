package app.selnozo

import app.ui.util.ScheduledAnimator
import kotlinx.coroutines.CoroutineScope

/** Runs the scheduled animations of the days-left and close sequence. */
internal class DaysLeftCloseDelay(
    private val animations: ScheduledAnimator,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the animations run in whatever scope launched this.
     */
    override suspend fun invoke(scope: CoroutineScope) { animations.start() }
}
