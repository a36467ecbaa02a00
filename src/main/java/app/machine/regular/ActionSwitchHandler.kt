/*
 * Plays a claw sound for each arrow action. Presses and the right release each trigger a single
 * sound, while the inward release first stops the media player and then plays the claw sequence;
 * null and other actions play nothing.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

internal class ActionSwitchHandler(private val viewModel: RegularMachineViewModel) : (GameAction?) -> Unit {
    override fun invoke(t: GameAction?) {
        when (t) {
            GameAction.TOP_DOWN_ACTION -> viewModel.soundManager.playClawMove()
            GameAction.TOP_UP_ACTION -> {
                viewModel.soundManager.stopMediaPlayer()
                viewModel.soundManager.playClawSequence()
            }

            GameAction.RIGHT_DOWN_ACTION -> viewModel.soundManager.playClawMove()
            GameAction.RIGHT_UP_ACTION -> viewModel.soundManager.playClawMoveEnd()
            else -> {}
        }
    }
}
