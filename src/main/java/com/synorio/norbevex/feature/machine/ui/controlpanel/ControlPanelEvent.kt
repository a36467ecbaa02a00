package com.synorio.norbevex.feature.machine.ui.controlpanel

/**
 * Events sent by the control behaviors when a button becomes disabled.
 */
sealed interface ControlPanelEvent {
    object Idle : ControlPanelEvent
    object Pause: ControlPanelEvent
    object Resume: ControlPanelEvent
    object Stop: ControlPanelEvent
    object Start: ControlPanelEvent
    object Tick: ControlPanelEvent
    object Reset: ControlPanelEvent
    object Timeout: ControlPanelEvent
    object Hint: ControlPanelEvent
}
