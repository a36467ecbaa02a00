package app.machine.ui

/**
 * Empty `() -> Unit` action.
 */
internal object NoOpUnitAction0 : () -> Unit {
    /**
     * Does nothing; usable wherever an empty action is required.
     */
    override fun invoke() {}
}
