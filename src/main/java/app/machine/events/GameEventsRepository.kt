/*
 * Contract for claw event state: resetting, seeding with a pause flag and checking idleness.
 */
package app.machine.events

interface GameEventsRepository {
    fun reset()
    fun setSeed(seed: Long, paused: Boolean)
    fun isIdle(): Boolean
}
