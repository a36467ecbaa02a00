/*
 * Action that calls advanceState with null on the given button.
 */
package controlbutton.ui

import com.synorio.norbevex.ui.control_button.ControlButton

class ResetActionLambda(private val button: ControlButton) : () -> Unit {
    override fun invoke() = button.advanceState(null)
}
