package calendaranimation

import common.SoundManager

/** A calendar day is claimed. A step of the calendar dialog's animation sequence. */
class ClaimSound(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCalendarBubbleAndBell()
    }
}
