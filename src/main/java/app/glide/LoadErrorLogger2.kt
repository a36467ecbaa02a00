package app.glide

/**
 * Stateless sink for image load errors; it has no side effect.
 */
internal object LoadErrorLogger2 : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // The message is built but not reported anywhere.
    val msg = "Error load resource.\n${error.message}"
  }
}
