package app.machine.ui

/**
 * Empty `() -> Unit` action.
 */
internal object NoOpUnitAction : () -> Unit {
    /**
     * Does nothing, so callers can pass it where an action is required.
     */
    override fun invoke() {}
}
