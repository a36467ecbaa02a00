package app.calls

/** Reports a failed store load to analytics (as StoreErrorLogger does). */
class StoreLoadErrorHandler(private val owner: CheckoutController) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        StoreErrorLogger(owner).invoke(error)
    }
}
