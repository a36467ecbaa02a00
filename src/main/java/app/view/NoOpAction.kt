package app.view

/**
 * Shared no-argument function object that does nothing when invoked.
 */
object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
