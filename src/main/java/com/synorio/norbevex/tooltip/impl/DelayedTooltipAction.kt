/*
 * A suspend callable that ignores its scope and only starts the ScheduledAnimator it was given.
 */
package com.synorio.norbevex.tooltip.impl

import app.ui.util.ScheduledAnimator
import kotlinx.coroutines.CoroutineScope

class DelayedTooltipAction(private val scheduled: ScheduledAnimator) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scheduled.start()
    }
}
