/*
 * Passes each Boolean unchanged to the wrapped LoadingVisibilityHandler.
 */
package deliverydetails

class ForwardingFunctionC(val function: LoadingVisibilityHandler) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        function(value)
    }
}
