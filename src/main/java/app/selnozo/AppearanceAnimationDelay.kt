/*
 * Wraps a prepared ScheduledAnimator as a suspend block, so launching it in a coroutine scope
 * starts those animations.
 */
package app.selnozo

import app.ui.util.ScheduledAnimator
import kotlinx.coroutines.CoroutineScope

/** Runs the scheduled appearance animations. */
internal class AppearanceAnimationDelay(
    private val animations: ScheduledAnimator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { animations.start() }
}
