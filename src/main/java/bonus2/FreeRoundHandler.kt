package bonus2

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

/**
 * Runs when a free-round machine was granted: the round is used up, so the free round counts are
 * refreshed.
 */
class FreeRoundHandler(private val viewModel: BonusFragmentViewModel) : (MergedMachinePrizeModel?) -> Unit {
    override fun invoke(machine: MergedMachinePrizeModel?) {
        viewModel.refreshFreeRounds()
    }
}
