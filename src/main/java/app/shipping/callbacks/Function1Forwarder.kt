package app.shipping.callbacks

/**
 * Forwards any value to the wrapped action unchanged.
 */
class Function1Forwarder(
    private val action: ForwarderTargetAction
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action(value)
    }
}
