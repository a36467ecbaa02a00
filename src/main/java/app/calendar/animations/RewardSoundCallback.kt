package app.calendar.animations

import common.SoundManager

/**
 * Plays the reward sound when invoked as a scheduled runnable.
 */
class RewardSoundCallback(private val soundManager: SoundManager) : () -> Unit {
    override fun invoke() {
        soundManager.playRewardSound()
    }
}
