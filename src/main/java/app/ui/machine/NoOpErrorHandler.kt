package app.ui.machine

/**
 * No-op error handler.
 */
object NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Swallows the error so the stream does not fall back to default error handling.
     */
    override fun invoke(p1: Throwable) {}
}
