package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class ToggleFreeRoundModeAction(
    private val fragment: BoundedMachineFragment
) : Function0<Unit> {

    override fun invoke() {
        // Golden rounds of the PERCENT_95 group show the near-win screen first, a round with a
        // follow-up state moves on to it, and any other round finishes: the view model's
        // advanceState.
        fragment.viewModel.advanceState()
    }
}
