package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Any event of this type shows the no-connection state.
 */
class RefreshAfterEventB(private val model: RegularMachineViewModel) : (ms.b_2) -> Unit {
    override fun invoke(p1: ms.b_2) {
        model.showNoConnection()
    }
}
