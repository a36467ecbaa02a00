package app.shipping.callbacks

/**
 * Forwards any value to the wrapped action unchanged.
 */
class Function1Relay(
    private val action: RelayTargetAction
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action(value)
    }
}
