package app.shipping.callbacks

/**
 * Forwards any value to the wrapped action unchanged.
 */
class Function1Delegate(
    private val action: DelegateTargetAction
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action(value)
    }
}
