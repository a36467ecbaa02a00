/*
 * Starts a game action in the view model when an animation event fires.
 */
package app.machine.regular

import events.AnimationEvent
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Handles play/game commands dispatch to ViewModel.
 */
class PlayActionHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction
) : (AnimationEvent?) -> Unit {
    /**
     * The event is ignored, even null; the action is fixed at construction, so each handler serves
     * one action.
     */
    override fun invoke(event: AnimationEvent?) {
        viewModel.dispatchActionStart(action)
    }
}
