/*
 * Plays a claw sound on the view model's sound manager for each claw input action.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Handler for game input action sounds.
 */
class GameActionHandler2(private val viewModel: BoundedMachineViewModel) : (GameAction?) -> Unit {
    override fun invoke(p1: GameAction?) {
        // A null action, or any action not listed, plays nothing.
        when (p1) {
            // Pressing right or top starts the move sound, and releasing right ends it.
            GameAction.RIGHT_DOWN_ACTION,
            GameAction.TOP_DOWN_ACTION -> viewModel.soundManager.playClawMove()
            GameAction.RIGHT_UP_ACTION -> viewModel.soundManager.playClawMoveEnd()
            // Releasing top ends the move sound first and then plays the claw sequence.
            GameAction.TOP_UP_ACTION -> {
                val soundManager = viewModel.soundManager
                soundManager.playClawMoveEnd()
                soundManager.playClawSequence()
            }
            else -> {}
        }
    }
}
