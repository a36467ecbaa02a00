package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import app.state.Destination

class RewardDialogResultHandler(private val fragment: RegularMachineFragment) : (RewardDialogClaimFinished) -> Unit {

    override fun invoke(p1: RewardDialogClaimFinished) {
        // Only a finished claim with a result navigates; Idle and any other outcome do nothing.
        if (p1 is RewardDialogClaimFinished.WithResult) {
             fragment.viewModel.navigate(Destination.RewardClaimed)
        } else if (p1 == RewardDialogClaimFinished.Idle) {
            // nothing
        }
    }
}
