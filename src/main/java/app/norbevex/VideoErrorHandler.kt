package app.norbevex

/**
 * A failed video lookup leaves the video as it was: the error is dropped.
 */
object VideoErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
