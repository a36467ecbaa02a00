package calendaranimation

import common.SoundManager

/** A day is ready to claim. A step of the calendar dialog's animation sequence. */
class AvailableDaySound(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCalendarDayReadyForClaim()
    }
}
