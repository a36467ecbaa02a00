package app.ui.profile

/**
 * Listener for callers that require an Int callback but have no use for the value.
 */
object NoOpIntListener : (Int) -> Unit {

    // Accepts the value and ignores it.
    override operator fun invoke(value: Int) {
    }
}
