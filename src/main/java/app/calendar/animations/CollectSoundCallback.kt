/*
 * A no-argument callback that plays the collect sound via the given SoundManager.
 */
package app.calendar.animations

import common.SoundManager

class CollectSoundCallback(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playCollectSound()
    }
}
