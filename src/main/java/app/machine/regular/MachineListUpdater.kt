/*
 * Replaces the chat adapter's items with only the EmojiModel entries of a new list, dropping nulls
 * and other types, then redraws; without an adapter nothing happens.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment

class MachineListUpdater(private val fragment: RegularMachineFragment) : (List<Any?>) -> Unit {

    override fun invoke(p1: List<Any?>) {
        fragment.chatAdapter?.apply {
            val currentList = items
            currentList.clear()
            currentList.addAll(p1.filterIsInstance<EmojiModel>())
            notifyDataSetChanged()
        }
    }
}
