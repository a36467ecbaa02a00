/*
 * Requires a Number argument, or throws ClassCastException, and ignores its value. It then sends
 * the view model to the Idle machine effect.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetToIdleNumberHandler(private val viewModel: BoundedMachineViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        p1 as Number
        p1.toInt()
        val effect = MachineEffect.Idle
        viewModel.navigateTo(effect)
    }
}
