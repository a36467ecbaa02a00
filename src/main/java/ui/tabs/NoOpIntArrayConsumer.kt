package ui.tabs

// Default no-op for TabAdapter.onLocationChanged
object NoOpIntArrayConsumer : (IntArray) -> Unit {
    /**
     * Ignores the location array and returns immediately.
     */
    override fun invoke(p1: IntArray): Unit = Unit
}
