/*
 * Builds an error message string from the throwable's message text.
 */
package app.glide

object LoadErrorLogger : (Throwable) -> Unit { override fun invoke(throwable: Throwable) { val msg = "Error load resource.\n${throwable.message}" } }
