/*
 * No-op callback; subscribeCompletableDefault passes it as the completion handler.
 */
package app.rx.util

object UnitSupplier : () -> Unit {

    override fun invoke() { }

}
