/*
 * Passes each value unchanged to the wrapped `$action` and returns Unit.
 */
package app.ui.machine

class ForwardingHandler(
    private val `$action`: (Any?) -> Unit,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    `$action`.invoke(p1)
  }
}
