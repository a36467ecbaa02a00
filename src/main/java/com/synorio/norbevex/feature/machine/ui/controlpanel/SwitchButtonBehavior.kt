package com.synorio.norbevex.feature.machine.ui.controlpanel

import controlbutton.ui.DefaultControlBehavior

/**
 * The camera switch button: a completed press asks for the other camera; it can be pressed
 * unless the machine buttons are blocked.
 */
class SwitchButtonBehavior(private val panel: RegularControlPanel) : DefaultControlBehavior() {

    override val enabledCheck: () -> Boolean = { !panel.machineButtonsBlocked }

    override fun stop() {
        panel.sendEvent(ControlPanelEvent.SwitchCamera)
    }
}
