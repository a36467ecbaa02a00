package app.store

class HandleProgressWrapper(private val delegate: StoreProgressReference) : (Any?) -> Unit {

    /** Observer entry point: the observed value is this wrapper's type; anything else throws ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        invoke(value as Boolean)
    }


    /**
     * Forwards the flag unchanged; a null binding makes the call do nothing.
     */
    operator fun invoke(enabled: Boolean) {
        delegate.invoke(enabled)
    }

}
