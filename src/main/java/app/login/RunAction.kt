/*
 * Adapts a no-argument action to a Function1 that takes Unit and ignores it.
 */
package app.login

class RunAction(val action: () -> Unit): Function1<Unit, Unit> {
    override fun invoke(it: Unit): Unit {
        action()
    }
}
