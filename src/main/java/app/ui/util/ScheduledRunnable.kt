/*
 * Pairs a runnable with the millisecond delay ScheduledAnimator waits before running it.
 */
package app.ui.util

class ScheduledRunnable(val runnable: Runnable, val delay: Long)
