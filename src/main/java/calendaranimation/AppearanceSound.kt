package calendaranimation

import common.SoundManager

/** The calendar appears: its intro noise. A step of the calendar dialog's animation sequence. */
class AppearanceSound(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCalendarIntroNoise()
    }
}
