package app.store

class  UpdateStoreListWrapper(private val delegate: UpdateStoreListReference) {

    /**
     * Forwards unchanged; a null adapter makes the call do nothing.
     */
    operator fun invoke(list: List<Any>) {
        delegate.invoke(list)
    }

}
