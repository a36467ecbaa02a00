package app.garteria

import app.ui.util.ScheduledAnimator

/**
 * Sequence that starts the Keys FTUE sequence when called.
 */
internal class GarteRiaShowSequence(private val sequenceHost: ScheduledAnimator) {

    /**
     * Starts the sequence.
     */
    suspend operator fun invoke() {
        // Runs the scheduled animator and suspends until it returns.
        sequenceHost.start()
    }
}
