package app.machinebutton

/**
 * Used as an error callback that swallows the throwable.
 */
class NotFoundLogLambda(private val message: Any) : (Throwable) -> Unit {
  override operator fun invoke(it: Throwable) {
    // The message is built but has no output in this build.
    val msg = "$message not found"
  }
}
