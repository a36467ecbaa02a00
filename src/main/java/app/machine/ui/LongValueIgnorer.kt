package app.machine.ui

/**
 * Empty `(Number) -> Unit` handler; only reads the value as a long.
 */
internal object LongValueIgnorer : (Number) -> Unit {
    /**
     * The converted value is discarded, so no state changes.
     */
    override fun invoke(value: Number) {
        value.toLong()
    }
}
