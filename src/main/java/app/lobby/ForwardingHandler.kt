/*
 * Wraps a lambda as a function object that passes each input, null included, straight to it.
 */
package app.lobby

class ForwardingHandler(
    private val action: (Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        action(input)
    }
}
