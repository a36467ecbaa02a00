/*
 * Wraps a Kotlin lambda as an RxJava 3 Action. Every kind runs the same action.
 */
package app.callbacks3

import io.reactivex.rxjava3.functions.Action

class CallbackRunnable(
    val kind: Int,
    val action: () -> Unit
) : Action {
    override fun run() {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
