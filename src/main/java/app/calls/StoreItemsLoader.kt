package app.calls

/** The next step of the store load: the request for the store's items. */
class StoreItemsLoader(private val owner: CheckoutController) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = owner.fetchStoreItems()
}
