package app.view

/**
 * Shared function object that takes a string and ignores it.
 */
object NoOpStringHandler : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
