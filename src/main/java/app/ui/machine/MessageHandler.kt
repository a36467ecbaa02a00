/*
 * Casts each chat item to MessageModel and emits it on the view model's message stream;
 * LoadingStateHandler uses it as the chat listener's consumer.
 */
package app.ui.machine

import app.norbevex.viewmodel.emitValue
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class MessageHandler(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    `this$0`.message emitValue p1 as MessageModel
  }
}
