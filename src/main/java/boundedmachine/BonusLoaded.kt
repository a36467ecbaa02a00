package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel

/**
 * The golden round bonus for the round: offered when there is one, otherwise the round closes.
 */
class BonusLoaded(private val viewModel: BoundedMachineViewModel) : (FreeRoundBonusDetailsApiModel?) -> Unit {
    override fun invoke(details: FreeRoundBonusDetailsApiModel?) {
        viewModel.setState(if (details != null) BoundedMachineState.BradeRaBonus(details) else BoundedMachineState.Finished)
    }
}
