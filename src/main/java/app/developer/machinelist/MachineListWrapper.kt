package app.developer.machinelist

// Exposes the machine list handler as an untyped function for observers.
class MachineListWrapper(
    val callback: MachineListHandler,
) : Function1<Any?, Unit> {
    /**
     * Forwards the untyped value unchanged to the wrapped handler.
     */
    override fun invoke(p1: Any?) {
        return callback.invoke(p1)
    }
}
