/*
 * Forwards each received emoji message to the machine view, and does nothing while the fragment
 * has no binding or machine view.
 */
package app.ui.machine

import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

internal class EmojiObserver(
    private val fragment: BoundedMachineFragment
) : (MessageModel) -> Unit {

    override fun invoke(emoji: MessageModel) {
        fragment.binding?.machineView?.setEmoji(emoji)
    }
}
