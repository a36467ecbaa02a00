package com.synorio.norbevex.ui.machine

import app.machine.ui.setupControlPanel
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel
import com.synorio.norbevex.util.view.game.MachineView
import kotlinx.coroutines.CoroutineScope

/**
 * The block the screen launches in the control panel's scope: hands the panel's events to the
 * machine view while the panel lives.
 */
internal class ControlPanelSetup(
    private val controlPanel: RegularControlPanel,
    private val machineView: MachineView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setupControlPanel(controlPanel, machineView)
    }
}
