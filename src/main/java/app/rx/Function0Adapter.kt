/*
 * Runs a no-argument action as a one-argument callback, ignoring its argument.
 */
package app.rx

class Function0Adapter(val action: Function0<Unit>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        action.invoke()
    }
}
