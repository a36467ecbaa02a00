package app.store

class UpdateStoreListReference(private val receiver: NewStoreFragment) {
    operator fun invoke(list: List<@JvmSuppressWildcards Any>){
        // onStoreListCommitted runs once the adapter has applied the new list.
        receiver.adapter?.submitList(list, receiver::onStoreListCommitted)
    }
}
