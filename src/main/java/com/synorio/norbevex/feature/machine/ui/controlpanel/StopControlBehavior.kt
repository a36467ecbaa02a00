/*
 * Control behavior that keeps the base behavior except setEnabled, which sends Tick to the panel
 * whenever the button is disabled.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel

import controlbutton.ui.DefaultControlBehavior

class StopControlBehavior(
    private val panel: RegularControlPanel
) : DefaultControlBehavior() {
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            panel.sendEvent(ControlPanelEvent.Tick)
        }
    }
}
