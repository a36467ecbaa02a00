package app.selnozo

import app.ui.util.ScheduledAnimator
import kotlinx.coroutines.CoroutineScope

/** Runs the scheduled daily reward claim animations. */
internal class DailyRewardClaimDelay(
    private val animations: ScheduledAnimator,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the launching view scope controls cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) { animations.start() }
}
