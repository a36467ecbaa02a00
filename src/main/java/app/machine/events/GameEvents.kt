package app.machine.events

import app.prefs.TimerPrefs

class GameEvents(private val prefs: TimerPrefs) : GameEventsRepository {

    override fun reset() {
        prefs.isPaused = true
    }

    override fun setSeed(seed: Long, paused: Boolean) {
        // The seed is prefixed, so the same seed always maps to the same source key.
        val newSource = "GREAT_CLAW_" + seed
        // State is cleared only when the seed changes; the same seed keeps its attempts, its mode
        // and its paused flag.
        if (prefs.source != newSource) {
            prefs.source = newSource
            // A value of -1 marks attempts and mode as not yet known for the new source.
            prefs.attempts = -1
            prefs.mode = -1
            prefs.isPaused = paused
        }
    }

    override fun isIdle(): Boolean {
        return !prefs.isRunning
    }
}
