package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.firebase2.Localization
import com.synorio.norbevex.feature.machine.api.MachineAction

/**
 * Shows the localized "turn reserved" message through the view model.
 */
class TurnReservedMessageHandler(
    private val viewModel: RegularMachineViewModel
) : Function1<Long, Unit> {
    /**
     * The Long value is ignored; each emission shows the same message.
     */
    override fun invoke(l: Long) {
        viewModel.sendMachineAction(MachineAction.ShowLoadingText(Localization.getString("Gameplay_turn_reserved")))
    }
}
