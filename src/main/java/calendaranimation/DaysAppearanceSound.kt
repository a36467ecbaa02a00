package calendaranimation

import common.SoundManager

/** The calendar days appear. A step of the calendar dialog's animation sequence. */
class DaysAppearanceSound(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCalendarIntroDaysAppearance()
    }
}
