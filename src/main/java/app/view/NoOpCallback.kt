package app.view

/**
 * Shared callback object whose invoke has no effect at all.
 */
object NoOpCallback : () -> Unit {

    override fun invoke() {
    }
}
