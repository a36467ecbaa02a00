/*
 * Message callback that hands each received MessageModel to the emoji view's setEmoji.
 */
package app.machine.ui

import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.util.view.game.EmojiAnimatedView

class EmojiMessageHandler(
    private val view: com.synorio.norbevex.util.view.game.EmojiAnimatedView
) : (MessageModel) -> Unit {
    override fun invoke(message: MessageModel) {
        view.setEmoji(message)
    }
}
