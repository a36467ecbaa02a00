/*
 * When invoked, resets the button through transitionTo(null), which the touch handler also calls
 * on press.
 */
package app.machinebutton

import com.synorio.norbevex.feature.machine.ui.MainButton

class MainButtonResetLambda(private val button: MainButton) : () -> Unit {
  override operator fun invoke() {
    button.transitionTo(null)
  }
}
