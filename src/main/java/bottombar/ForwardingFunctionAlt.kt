/*
 * Adapts an untyped callback to the free-round function; a non-Int value throws
 * ClassCastException.
 */
package bottombar

class ForwardingFunctionAlt(
    val delegate: BottomBarFreeRoundFunction
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = delegate.invoke(value as Int)
}
