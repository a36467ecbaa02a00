/*
 * No-op callback; subscribeCompletableWithErrorDefault passes it as the success handler.
 */
package app.rx.util

object UnitAction : () -> Unit {

    override fun invoke() { }

}
