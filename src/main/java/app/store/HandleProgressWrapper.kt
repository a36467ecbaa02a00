package app.store

class HandleProgressWrapper(private val delegate: StoreProgressReference) {

    /**
     * Forwards the flag unchanged; a null binding makes the call do nothing.
     */
    operator fun invoke(enabled: Boolean) {
        delegate.invoke(enabled)
    }

}
