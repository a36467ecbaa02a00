/*
 * Coroutine block that waits briefly and then sets the button drawable for a new state. The
 * drawable is skipped if the button has since left that state. Queued and Hidden use fixed skin
 * drawables, and other states use the first resolved item, falling back to the default.
 */
package app.machinebutton

import com.synorio.norbevex.feature.machine.ui.ButtonState
import com.synorio.norbevex.feature.machine.ui.MainButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class StopAnimationContinuation(
  private val button: MainButton,
  private val newState: ButtonState,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(33L)
    // A state change during the delay makes this update stale, so the newer transition keeps the
    // drawable.
    if (button.state != newState || button.state.phase != newState.phase) return
    button.setDrawable(
        when (newState) {
          ButtonState.Queued -> button.skin.getSummary()
          ButtonState.Hidden -> button.skin.getValue()
          else -> button.resolveItems(newState).firstOrNull() ?: button.skin.getValue()
        }
    )
  }
}
