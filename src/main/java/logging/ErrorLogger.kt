/*
 * Lets Java callers log a caught error statically, through logException.
 */
package logging

object ErrorLogger {

    @JvmStatic
    fun log(error: Throwable) = logException(error)
}
