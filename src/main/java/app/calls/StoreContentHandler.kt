package app.calls

import com.synorio.norbevex.model.api.store.StoreModel

/** Keeps the store's items from the server's answer in the repository's state. */
class StoreContentHandler(private val owner: CheckoutController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is StoreModel) {
            owner.storeItems.onNext(value.store)
        }
    }
}
