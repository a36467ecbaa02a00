/*
 * Singleton listener that discards every control panel event it receives.
 */
package app.machine.ui

import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent

/**
 * Empty `(ControlPanelEvent) -> Unit` handler.
 */
internal object ControlPanelEventIgnorer : (ControlPanelEvent) -> Unit {
    override fun invoke(event: ControlPanelEvent) {}
}
