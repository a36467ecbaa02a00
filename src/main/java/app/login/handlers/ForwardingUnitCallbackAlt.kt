package app.login.handlers

/** Forwards its argument to a [PopupDialogHandler]. */
class ForwardingUnitCallbackAlt(private val callback: PopupDialogHandler) : (Any?) -> Unit {
    /**
     * Passes the value through unchanged; the handler does any casting.
     */
    override fun invoke(value: Any?) {
        callback(value)
    }
}
