/*
 * Sets the main toolbar's type to each machine state it receives.
 */
package mainui

import app.machine.state.MachineState
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainToolbarTypeHandler(private val activity: NorbevexMainActivity) : (MachineState) -> Unit {
    override fun invoke(state: MachineState) {
        activity.binding.toolbar.toolbarType = state
    }
}
