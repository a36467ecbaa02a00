/*
 * Swallows the given throwable: invoking it performs no work at all.
 */
package app.rx.util

object IgnoreThrowableAction : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

    }

}
