/*
 * Drops the throwable; subscribeObservable uses it so failures end silently.
 */
package app.rx.util

object IgnoreErrorSubscriber : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
