/*
 * Ignores its Int argument and logs one popup event through the owner's event handler.
 */
package app.machine.regular

class LowConnectivityPopupLogger(private val owner: MachineViewModelBase) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.eventHandler.logPopup("exp_low_connectivity_pop")
    }
}
