package app.machinebutton

import com.synorio.norbevex.feature.machine.ui.MainButton
import com.synorio.norbevex.feature.machine.ui.MainButtonState
import kotlinx.coroutines.delay
import nt.b0

class StopAnimationContinuation(private val button: MainButton, private val newState: MainButtonState) {
  suspend operator fun invoke() {
    // Waits about one frame at 30 fps before applying the final drawable.
    delay(33L)
    // Drops the update if the state or its phase changed meanwhile, so a stale frame never
    // overwrites a newer one.
    if (button.state != newState || button.state.phase() != newState.phase()) return
    button.applyDrawable(
        when (newState) {
          MainButtonState.Queue -> button.skin.summary
          MainButtonState.Disabled -> button.skin.value
          is MainButtonState.Primary.Released ->
            b0.M(button.framesFor(MainButtonState.Primary.Pressed())) ?: button.skin.value
          else -> b0.F(button.framesFor(newState)) ?: button.skin.value
        }
    )
  }
}
