/*
 * Plays the tier-up sound on the given SoundManager each time it is invoked.
 */
package app.reward

import common.SoundManager

class InvokeRunnableAction(private val action: SoundManager) : Function0<Unit> {
    override fun invoke() {
        action.playTierUp()
    }
}
