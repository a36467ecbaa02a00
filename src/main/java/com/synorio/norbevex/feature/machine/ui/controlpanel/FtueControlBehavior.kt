/*
 * Button behavior that passes its check only once ftueMode reaches USER_PLAYING and machine
 * buttons aren't blocked, and sends Timeout whenever it is disabled.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel

import controlbutton.ui.DefaultControlBehavior
import controlpanel.ConfirmDialogAction as FtueMode

class FtueControlBehavior(private val panel: RegularControlPanel) : DefaultControlBehavior() {

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            panel.sendEvent(ControlPanelEvent.Timeout)
        }
    }

    override val enabledCheck: () -> Boolean = {
        panel.ftueMode >= FtueMode.USER_PLAYING && !panel.machineButtonsBlocked
    }
}
