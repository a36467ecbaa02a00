/*
 * Adapts a no-argument callback into a function of Unit, ignoring that argument.
 */
package app.ui.animation

class CallbackLambda(private val callback: () -> Unit) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        callback()
    }
}
