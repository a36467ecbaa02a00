package app.machine.regular

/**
 * Logs the low connectivity popup; the Int argument is ignored.
 */
class LowConnectivityPopupLogger(private val owner: MachineViewModelBase) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // The base class name is used, so every subclass reports the same screen name.
        val screenName = MachineViewModelBase::class.java.simpleName
        owner.eventHandler.logEvent("exp_low_connectivity_pop", "", screenName)
    }
}
