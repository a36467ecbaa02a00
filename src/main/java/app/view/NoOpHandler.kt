package app.view

/**
 * Shared handler that ignores every invoke and returns immediately.
 */
object NoOpHandler : () -> Unit {

    override fun invoke() {
    }
}
