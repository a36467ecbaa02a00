/*
 * A no-argument callback that plays the open sound via the given SoundManager.
 */
package app.calendar.animations

import common.SoundManager

class OpenSoundCallback(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playOpenSound()
    }
}
