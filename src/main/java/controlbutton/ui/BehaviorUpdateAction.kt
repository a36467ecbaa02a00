/*
 * Sets the button behavior's enabled flag, then updates the button's idle or disabled state.
 */
package controlbutton.ui

import com.synorio.norbevex.ui.control_button.ControlButton

class BehaviorUpdateAction(private val button: ControlButton, private val enabled: Boolean) :
    () -> Unit {
    override fun invoke() {
        button.behavior.setEnabled(enabled)
        button.setIdleOrDisabled(enabled)
    }
}
