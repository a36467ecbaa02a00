/*
 * A shared control panel event handler that does nothing, for places that require a handler.
 */
package app.machine.ui

import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent

object IgnoreControlPanelEventAction: (ControlPanelEvent) -> Unit {
    override fun invoke(event: ControlPanelEvent) {
        // ignore
    }

}
