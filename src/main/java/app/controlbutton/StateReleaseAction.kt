/*
 * Follow-up for Triggered: sets the controller's enabled flag from the stored value, then moves to
 * Disabled when that value is false and the controller is repeating, else to Idle.
 */
package app.controlbutton

import com.synorio.norbevex.ui.control_button.ControlState
import kotlin.jvm.internal.Lambda

class StateReleaseAction(
    private val owner: ControlButtonPresenter,
    private val value: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke(): Unit {
        val it: ControlButtonPresenter = owner
        it.controller.setEnabled(value)
        if (!value && it.controller.isRepeating) {
            it.setState(ControlState.Disabled)
        } else {
            it.setState(ControlState.Idle)
        }
    }
}
