/*
 * Ignores its Long and, unlike PressAndHoldTooltipAction, sends the switch-cameras tooltip action
 * on every call with no condition or shown flag.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class SwitchCamerasTooltipAction(
    private val viewModel: RegularMachineViewModel,
) : Function1<Long, Unit> {

    override operator fun invoke(t: Long) {
        viewModel.sendMachineAction(
            MachineAction.ShowTooltip(MachineTooltip.SWITCH_CAMERAS)
        )
    }
}
