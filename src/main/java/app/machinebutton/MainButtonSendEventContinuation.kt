package app.machinebutton

import com.synorio.norbevex.feature.machine.ui.MainButton
import app.controlpanel.ControlPanelAction

class MainButtonSendEventContinuation(
  private val button: MainButton,
  private val event: ControlPanelAction,
) {
  /**
   * Suspends while the events flow cannot accept the action yet.
   */
  suspend operator fun invoke() {
    button.events.emit(event)
  }
}
