package app.ui.machine

import com.synorio.norbevex.model.api.game.MessageModel

/**
 * Adapts EmojiObserver to a plain one-argument callback; the value must be of the type it observes.
 */
internal class ForwardingConsumerO(private val handler: EmojiObserver) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        handler.invoke(p1 as MessageModel)
    }
}
