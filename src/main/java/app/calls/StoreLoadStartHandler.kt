package app.calls

/** Marks the store as busy while its state loads (the load's end clears it, see StoreAction). */
class StoreLoadStartHandler(private val owner: CheckoutController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        owner.purchaseInProgress.onNext(true)
    }
}
