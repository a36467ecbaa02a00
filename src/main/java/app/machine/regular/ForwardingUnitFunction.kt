/*
 * Wraps an EmojiHandler as an (Any) -> Unit callback; any value that is not a MessageModel fails
 * the cast.
 */
package app.machine.regular

internal class ForwardingUnitFunction(
  private val delegate: EmojiHandler
) : (Any) -> Unit {
  override fun invoke(it: Any) {
    delegate.invoke(it as com.synorio.norbevex.model.api.game.MessageModel?)
  }
}
