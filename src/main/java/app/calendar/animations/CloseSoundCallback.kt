/*
 * A no-argument callback that plays the close sound via the given SoundManager.
 */
package app.calendar.animations

import common.SoundManager

class CloseSoundCallback(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCloseSound()
    }
}
