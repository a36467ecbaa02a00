/*
 * Reacts to the reward dialog finishing: only a finish that carries a result sends the coin and
 * star animation effect through the view model, while Idle and other outcomes do nothing.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.synorio.norbevex.ui.machine.MachineEffect

class RewardDialogResultHandler(private val fragment: RegularMachineFragment) : (RewardDialogClaimFinished) -> Unit {

    override fun invoke(p1: RewardDialogClaimFinished) {
        if (p1 is RewardDialogClaimFinished.WithResult) {
             // A claimed reward moves the balance and level in the toolbar.
             fragment.viewModel.sendEffect(MachineEffect.StartCoinsStarsAnimationEffect())
        } else if (p1 == RewardDialogClaimFinished.Idle) {
            // nothing
        }
    }
}
