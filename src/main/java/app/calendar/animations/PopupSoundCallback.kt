/*
 * A no-argument callback that plays the popup sound via the given SoundManager.
 */
package app.calendar.animations

import common.SoundManager

class PopupSoundCallback(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playPopupSound()
    }
}
