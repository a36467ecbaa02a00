package lobby.search.callbacks

/**
 * Shared no-op for callbacks that need an Int handler.
 */
object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The value is not used.
    }
}
