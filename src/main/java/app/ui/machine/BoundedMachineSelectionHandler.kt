/*
 * On any selection it ignores the index and sends the view model the Idle navigation effect.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect as BoundedMachineNavigation

class BoundedMachineSelectionHandler(
    private val model: BoundedMachineViewModel,
) : (Number) -> Unit {
    override fun invoke(index: Number) {
        model.navigateTo(BoundedMachineNavigation.Idle)
    }
}
