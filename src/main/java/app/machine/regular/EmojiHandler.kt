/*
 * Sets the message on the machine view as an emoji; a null model throws only if that view exists.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment

internal class EmojiHandler(private val fragment: RegularMachineFragment) : (MessageModel?) -> Unit {
    override fun invoke(messageModel: MessageModel?) {
        fragment.machineView?.setEmoji(messageModel!!)
    }
}
