/*
 * Closed set of control-panel events: a move carrying a GameAction, and separate start and stop
 * signals.
 */
package app.controlpanel

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent

sealed interface ControlPanelAction : ControlPanelEvent {
    data class MoveAction(val action: GameAction) : ControlPanelAction
    object StartAction : ControlPanelAction
    object StopAction : ControlPanelAction
}
