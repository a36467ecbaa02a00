/*
 * Stores per-claw progress in TimerPrefs. setSeed resets stage, mission and presented state only
 * when a new id arrives. reset marks the claw presented, and isIdle reads that flag.
 */
package app.machine.events

import app.prefs.TimerPrefs

class GameEvents(private val prefs: TimerPrefs) : GameEventsRepository {

    override fun reset() {
        prefs.wasCurrentIxnoDorPresented = true
    }

    override fun setSeed(seed: Long, paused: Boolean) {
        val newSource = "GREAT_CLAW_" + seed
        // For example, seed 42 gives "GREAT_CLAW_42"; repeating seed 42 leaves every pref
        // untouched, including the presented flag.
        if (prefs.lastIxnoDorId != newSource) {
            prefs.lastIxnoDorId = newSource
            prefs.lastAchievedStageNumber = -1
            prefs.lastDailyMissionCountForClaw = -1
            prefs.wasCurrentIxnoDorPresented = paused
        }
    }

    override fun isIdle(): Boolean {
        // Idle once the current claw has been presented (or reset).
        return prefs.wasCurrentIxnoDorPresented
    }
}
