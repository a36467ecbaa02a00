/*
 * Queues animator starts and plain functions, each with a delay, and start runs each one in its
 * own coroutine after that delay.
 */
package app.ui.util

import android.animation.Animator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduledAnimator {
    private val scheduled = arrayListOf<ScheduledRunnable>()

    fun add(animator: Animator) {
        scheduleAnimators(0L, animator)
    }

    fun schedule(function: () -> Unit) {
        scheduleRunnables(0L, function)
    }

    /**
     * Each animator gets the same delay, so they start together, and the result is the list's
     * addAll outcome.
     */
    fun scheduleAnimators(delay: Long, vararg animators: Animator): Boolean {
        val animatorRunnable = animators
            .map { animator -> ScheduledRunnable(Runnable { animator.start() }, delay) }

        return scheduled.addAll(animatorRunnable)
    }

    fun scheduleRunnables(delay: Long, vararg functions: () -> Unit): Boolean {
        val functionRunnables = functions
            .map { function -> ScheduledRunnable(Runnable { function() }, delay) }

        return scheduled.addAll(functionRunnables)
    }

    /**
     * coroutineScope suspends until every launched entry has run; entries stay queued, so a second
     * call replays all of them, and each delay counts from this call.
     */
    suspend fun start() = coroutineScope {
        scheduled.forEach { entry ->
            launch {
                delay(entry.delay)

                entry.runnable.run()
            }
        }
    }
}
