/*
 * Exposes a GiftBoxVisibilityHandler as a plain function, passing each value, null included,
 * unchanged.
 */
package app.callbacks2

class ForwardingInvoker(
    delegate: GiftBoxVisibilityHandler
) : (Boolean?) -> Unit {
    private val delegate: (Boolean?) -> Unit = delegate

    override fun invoke(value: Boolean?) {
        delegate(value)
    }
}
