/*
 * Coroutine block that passes a control-panel action to the button's events.emit and suspends
 * while that call does. A null action sends nothing.
 */
package app.machinebutton

import com.synorio.norbevex.feature.machine.ui.MainButton
import app.controlpanel.ControlPanelAction
import kotlinx.coroutines.CoroutineScope

class MainButtonSendEventContinuation(
  private val button: MainButton,
  private val event: ControlPanelAction?,
  @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    event?.let { button.events.emit(it) }
  }
}
