package app.login.handlers

/** Forwards its argument to a [VisibilityToggleHandler]. */
class ForwardingUnitCallback(private val callback: VisibilityToggleHandler) : (Any?) -> Unit {
    /**
     * Passes the value through unchanged; the handler does any casting.
     */
    override fun invoke(value: Any?) {
        callback(value)
    }
}
