/*
 * On each tick, asks the view model to show the switch-cameras tooltip; the tick value is unused,
 * so every tick sends the request again.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class ShowSwitchCamerasTooltip(
    private val viewModel: BoundedMachineViewModel
) : (Long) -> Unit {

    override fun invoke(tick: Long) {
        viewModel.sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.SWITCH_CAMERAS))
    }
}
