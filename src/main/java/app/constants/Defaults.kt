/*
 * Named constants; ZERO is the retry count used when no Retry-Count header parses.
 */
package app.constants

object Defaults{

    const val ZERO = 0

}
