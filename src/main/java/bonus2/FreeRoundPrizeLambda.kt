/*
 * Turns a loaded machine prize into a navigation event for the free round machine and publishes
 * that event on the view model's state flow. A null prize publishes nothing.
 */
package bonus2

import app.machine.navigation.BonusNavigation
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class FreeRoundPrizeLambda(
    private val viewModel: BonusFragmentViewModel,
    val freeRoundType: FreeRoundType
) : Function1<MergedMachinePrizeModel?, Unit> {
    override fun invoke(machineModel: com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel?) {
        if (machineModel != null) {
            // Only golden free rounds carry the view model's goldenFreeRound details, and every
            // other type passes null.
            val bradeRa: FreeRoundBonusDetailsApiModel? = if (freeRoundType == FreeRoundType.GOLDEN) {
                viewModel.goldenFreeRound
            } else {
                null
            }
            val event = BonusNavigation.NavigateToFreeRoundMachine(machineModel, freeRoundType, bradeRa)
            viewModel.updateValue(viewModel.stateFlow, event)
        }
    }
}
