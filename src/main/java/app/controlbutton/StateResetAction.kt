/*
 * Follow-up for Pressed: calls setState(null), advancing the presenter from its stored state via
 * next().
 */
package app.controlbutton

import kotlin.jvm.internal.Lambda

class StateResetAction(
    private val owner: ControlButtonPresenter
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke(): Unit {
        owner.setState(null)
    }
}
