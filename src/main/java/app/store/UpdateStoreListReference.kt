/*
 * Submits a new item list to the store adapter, if one exists.
 */
package app.store

class UpdateStoreListReference(private val receiver: NewStoreFragment) {
    operator fun invoke(list: List<@JvmSuppressWildcards Any>){
        receiver.adapter?.submitList(list)
    }
}
