/*
 * Routes a free round bonus response: a present golden value moves the view model into the BradeRa
 * bonus state carrying that value, while a null one sends the machine back to idle.
 */
package app.ui.machine

import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState
import app.machine.MachineEffect

internal class FreeRoundBonusResponseHandler(
    private val viewModel: BoundedMachineViewModel
) : (FreeRoundBonusApiModel) -> Unit {

    override fun invoke(response: FreeRoundBonusApiModel) {
        val golden = response.golden
        if (golden != null) {
            viewModel.setState(BoundedMachineState.BradeRaBonus(golden))
        } else {
            viewModel.navigateTo(MachineEffect.Idle)
        }
    }
}
