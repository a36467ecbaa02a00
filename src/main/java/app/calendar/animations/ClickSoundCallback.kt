/*
 * A no-argument callback that plays the click sound via the given SoundManager.
 */
package app.calendar.animations

import common.SoundManager

class ClickSoundCallback(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playClickSound()
    }
}
