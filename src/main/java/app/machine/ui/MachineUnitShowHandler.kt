/*
 * Callback taking Unit that shows the machine view's unit using the screen binding given at
 * construction.
 */
package app.machine.ui

import app.ui.binding2.MachineScreenBinding2
import com.synorio.norbevex.util.view.game.MachineView

class MachineUnitShowHandler(
    private val view: MachineView,
    private val state: MachineScreenBinding2
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        view.showUnit(state)
    }
}
