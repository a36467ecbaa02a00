/*
 * Passes each visibility flag unchanged to a LoadingVisibilityHandler.
 */
package bonus2

class ValueForwarder(val function: LoadingVisibilityHandler) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        function.invoke(p1)
    }
}
