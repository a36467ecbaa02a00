/*
 * Adapts an untyped callback to the indicator function; a non-Boolean value throws
 * ClassCastException.
 */
package bottombar

class ForwardingFunction(
    val delegate: BottomBarIndicatorFunction
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = delegate.invoke(value as Boolean)
}
