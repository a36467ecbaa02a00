package app.shipping.callbacks

/**
 * Forwards each observed value to the wrapped callback; a value of another type throws
 * ClassCastException.
 */
class Function1Relay(
    private val action: ShippingVisibilityCallback
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action(value as Boolean)
    }
}
