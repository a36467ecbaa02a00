/*
 * Picks the button's current drawable: the first resolved item for its state, or else the skin's
 * default value.
 */
package app.machinebutton

import com.synorio.norbevex.feature.machine.ui.MainButton

class StateDrawableLambda(private val button: MainButton) : () -> Any? {
  override operator fun invoke(): Any? = button.resolveItems(button.state).firstOrNull() ?: button.skin.getValue()
}
