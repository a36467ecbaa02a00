package bonus2

/**
 * Observer entry for the no-connection state; a null value counts as false.
 */
class NoConnectionCallback(private val handler: LoadingVisibilityHandler) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler.invoke(value as? Boolean ?: false)
    }
}
