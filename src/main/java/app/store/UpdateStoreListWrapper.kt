package app.store

class  UpdateStoreListWrapper(private val delegate: UpdateStoreListReference) : (Any?) -> Unit {

    /** Observer entry point: the observed value is this wrapper's type; anything else throws ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        invoke(value as List<Any>)
    }


    /**
     * Forwards unchanged; a null adapter makes the call do nothing.
     */
    operator fun invoke(list: List<Any>) {
        delegate.invoke(list)
    }

}
