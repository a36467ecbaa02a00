package calendaranimation

import common.SoundManager

/** The days-left counter rolls in. A step of the calendar dialog's animation sequence. */
class DaysLeftAppearanceSound(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCalendarDayRollBell()
    }
}
