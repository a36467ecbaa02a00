package com.synorio.norbevex.feature.machine.ui.controlpanel

/** Effects the control panel's chat card plays. */
sealed class Effect {
    /** Slides the chat card in or out; the header and the counter animate with it when enabled. */
    data class ToggleChat(
        val enableHeader: Boolean,
        val enableCounter: Boolean,
    ) : Effect()
}
