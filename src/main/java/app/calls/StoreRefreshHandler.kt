package app.calls

/** Keeps the refreshed store's items in the repository's state, as a first load does. */
class StoreRefreshHandler(private val owner: CheckoutController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        StoreContentHandler(owner).invoke(value)
    }
}
