package com.synorio.norbevex.feature.machine.ui.controlpanel

import controlbutton.ui.DefaultControlBehavior

/**
 * The coin slot button: a completed press puts the coin in, which starts a game; it can be
 * pressed unless the machine buttons are blocked.
 */
class BuyButtonBehavior(private val panel: RegularControlPanel) : DefaultControlBehavior() {

    override val enabledCheck: () -> Boolean = { !panel.machineButtonsBlocked }

    override fun stop() {
        panel.sendEvent(ControlPanelEvent.Start)
    }
}
