/*
 * Button behavior that plays the press sound on start and the release sound on stop. It uses 1000
 * ms and 5000 ms timings and passes the same ftueMode and blocked check as the timeout behavior.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel

import controlbutton.ui.DefaultControlBehavior
import controlpanel.ConfirmDialogAction as FtueMode

class SoundControlBehavior(
    private val panel: RegularControlPanel
) : DefaultControlBehavior() {
    override val duration: Long
        get() = 1000
    override val repeatDelay: Long
        get() = 5000
    override val enabledCheck: () -> Boolean = {
        panel.ftueMode >= FtueMode.USER_PLAYING && !panel.machineButtonsBlocked
    }

    override fun start() {
        panel.soundManager.playGreenButtonPress()
    }

    /**
     * Only disabling emits an event; enabling sends nothing.
     */
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            panel.sendEvent(ControlPanelEvent.Idle)
        }
    }

    override fun stop() {
        panel.soundManager.playGreenButtonRelease()
    }
}
