package app.lobby.list

// This object handles errors in a no-op manner
// It does nothing when an error occurs, providing a safe fallback
internal object NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Errors are dropped silently.
     */
    override fun invoke(it: Throwable) {
        // no-op
    }
}
