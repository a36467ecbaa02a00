/*
 * Ignores the machine prize result and error it receives and only hides the view model's
 * no-connection state, leaving the refreshing flag unchanged.
 */
package bonus2

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class MachinePrizeErrorLambda(val viewModel: BonusFragmentViewModel) : Function2<MergedMachinePrizeModel?, Throwable?, Unit> {
    override fun invoke(machineModel: MergedMachinePrizeModel?, error: Throwable?) {
        viewModel.hideNoConnection()
    }
}
