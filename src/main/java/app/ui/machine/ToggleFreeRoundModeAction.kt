package app.ui.machine

import app.avatar.AbTestGroup
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import com.synorio.norbevex.ui.machine.bounded.GameState

class ToggleFreeRoundModeAction(
    private val fragment: BoundedMachineFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.machineViewModel
        // Golden sessions unlock the full experience only for the PERCENT_95 group; the check
        // comes first because GoldenSession is also a SessionState.
        if (viewModel.experimentGroup == AbTestGroup.PERCENT_95 && 
            viewModel.machineState is GameState.SessionState.GoldenSession) {
            viewModel.setState(GameState.FinishWithFullExperienceUnlock)
        } else if (viewModel.machineState is GameState.SessionState) {
            // Any other session clears the state instead of finishing.
            viewModel.setState(null)
        } else {
            viewModel.setState(GameState.Finish)
        }
    }
}
