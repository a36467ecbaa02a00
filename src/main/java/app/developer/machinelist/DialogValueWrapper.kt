package app.developer.machinelist

// Exposes the dialog handler as an untyped function for observers.
class DialogValueWrapper(
    val callback: DialogValueHandler,
) : Function1<Any?, Unit> {
    /**
     * Forwards the untyped value unchanged to the wrapped handler.
     */
    override fun invoke(p1: Any?) {
        return callback.invoke(p1)
    }
}
