package app.machine.ui

import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.util.view.game.MachineView

/**
 * Sends [ControlPanelEvent.Shown] to the machine view's control panel event handler.
 */
internal class ShowControlPanelAction(
    private val machine: MachineView,
) : () -> Unit {
    override fun invoke() {
        // Each call sends Shown again; no check for an earlier show.
        machine.onControlPanelEvent.invoke(ControlPanelEvent.Shown)
    }
}
