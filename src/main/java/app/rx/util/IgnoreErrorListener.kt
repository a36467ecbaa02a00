/*
 * Empty throwable hook; subscribeCompletableWithError runs it in doOnError before mapping.
 */
package app.rx.util

object IgnoreErrorListener : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
