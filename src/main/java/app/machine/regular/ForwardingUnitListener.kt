/*
 * Wraps a GameStateChangeHandler as an (Any) -> Unit callback; any value that is not an Int fails
 * the cast.
 */
package app.machine.regular

internal class ForwardingUnitListener(
  private val delegate: GameStateChangeHandler
) : (Any) -> Unit {
  override fun invoke(it: Any) {
    delegate.invoke(it as Int)
  }
}
