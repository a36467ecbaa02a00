/*
 * Starts the given scheduled animator and does no other work.
 */
package app.reward

import kotlinx.coroutines.CoroutineScope
import app.ui.util.ScheduledAnimator

suspend fun CoroutineScope.runRewardAnimation2(animationSet: ScheduledAnimator) {
    animationSet.start()
}
