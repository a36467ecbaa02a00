package app.prize2

/**
 * Integer callback that does nothing.
 */
object IntIgnoringAction : (Int) -> Unit {

    /**
     * Returns Unit at once; the value is always discarded.
     */
    override fun invoke(value: Int) = Unit
}
