package com.synorio.norbevex.feature.machine.ui.controlpanel

/**
 * A tap on the machine's control panel as the machine screens receive it: the play and stop
 * buttons, the camera switch, the chat, prize and last-win buttons, the makeover entries, the
 * golden round offer and the pending and triggered states of the panel's main button.
 */
sealed class ControlPanelAction : ControlPanelEvent {
    data object Start : ControlPanelAction()
    data object Stop : ControlPanelAction()
    data object SwitchCamera : ControlPanelAction()
    data object Camera : ControlPanelAction()
    data object OpenChat : ControlPanelAction()
    data object PrizeInfo : ControlPanelAction()
    data object LastWin : ControlPanelAction()
    data object MakeoverLoader : ControlPanelAction()
    data object MakeoverInfo : ControlPanelAction()
    data object BradeRa : ControlPanelAction()
    data object Pending : ControlPanelAction()
    data object Triggered : ControlPanelAction()
}
