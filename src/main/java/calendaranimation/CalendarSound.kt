package calendaranimation

import common.SoundManager

/** A sound step of the calendar dialog's animation sequence. */
open class CalendarSound(
    private val soundManager: SoundManager,
    private val play: SoundManager.() -> Unit,
) : () -> Unit {
    override fun invoke() {
        soundManager.play()
    }
}
