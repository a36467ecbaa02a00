/*
 * Casts its argument to Number, which throws on any other type. It then discards the converted
 * value and navigates the view model to the Idle effect.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetToIdleNumberAction(private val viewModel: BoundedMachineViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        p1 as Number
        p1.toInt()
        val effect = MachineEffect.Idle
        viewModel.navigateTo(effect)
    }
}
