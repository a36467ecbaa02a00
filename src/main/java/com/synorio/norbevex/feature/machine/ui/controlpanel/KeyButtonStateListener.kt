package com.synorio.norbevex.feature.machine.ui.controlpanel

import controlbutton.ui.DefaultControlBehavior

/**
 * The key button of the panel: a completed press asks to play with keys; it can be pressed unless
 * the machine buttons are blocked.
 */
class KeyButtonStateListener(private val panel: RegularControlPanel) : DefaultControlBehavior() {

    override val enabledCheck: () -> Boolean = { !panel.machineButtonsBlocked }

    override fun stop() {
        panel.sendEvent(ControlPanelEvent.KeyButtonClicked)
    }
}
