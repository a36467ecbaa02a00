package app.developer

/** No-op action. */
object NoOpAction : () -> Unit {
    /**
     * Used where a callback is required but no action is wanted.
     */
    override fun invoke() {}
}
