package com.synorio.norbevex.feature.machine.ui.controlpanel

/**
 * Events sent by the control behaviors when a button becomes disabled, and the panel's own taps
 * and gallery events. Not sealed: the panel's actions (app.controlpanel.ControlPanelAction) are
 * events too and live in another package.
 */
interface ControlPanelEvent {
    object Idle : ControlPanelEvent
    object Pause: ControlPanelEvent
    object Resume: ControlPanelEvent
    object Stop: ControlPanelEvent
    object Start: ControlPanelEvent
    object Tick: ControlPanelEvent
    object Reset: ControlPanelEvent
    object Timeout: ControlPanelEvent
    object Hint: ControlPanelEvent
    object PanelClicked: ControlPanelEvent
    object PrizeInfoClicked: ControlPanelEvent
    object VideoInfoClicked: ControlPanelEvent
    object MakeoverClicked: ControlPanelEvent
    object OpenMakeover: ControlPanelEvent
    object BradeRaStarted: ControlPanelEvent
    object Shown: ControlPanelEvent
    object SkinsRequested: ControlPanelEvent
    object SkinsUnavailable: ControlPanelEvent
    object CloseSkinsGallery: ControlPanelEvent
    object SwitchCamera: ControlPanelEvent
    object KeyButtonClicked: ControlPanelEvent
}
