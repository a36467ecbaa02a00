/*
 * Passes any value unchanged to the wrapped single-argument function.
 */
package bonus2

class NavigationForwarder(val function: Function1<Any?, Unit>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        function.invoke(p1)
    }
}
