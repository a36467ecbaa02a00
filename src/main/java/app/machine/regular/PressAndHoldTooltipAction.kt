/*
 * Ignores its Long and shows the press-and-hold tooltip only when canShowPressAndHoldTooltip() is
 * true and pressAndHoldShown is false, then sets the flag so later calls skip it.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class PressAndHoldTooltipAction(
    private val viewModel: RegularMachineViewModel,
) : Function1<Long, Unit> {

    override operator fun invoke(t: Long) {
        when {
            viewModel.canShowPressAndHoldTooltip() && !viewModel.pressAndHoldShown.get() -> {
                viewModel.sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.PRESS_AND_HOLD))
                viewModel.pressAndHoldShown.set(true)
            }
        }
    }
}
