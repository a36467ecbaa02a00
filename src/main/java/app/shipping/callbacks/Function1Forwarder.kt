package app.shipping.callbacks

/**
 * Forwards each observed value to the wrapped callback; a value of another type throws
 * ClassCastException.
 */
class Function1Forwarder(
    private val action: TotalCostUpdater
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action(value as Int)
    }
}
