/*
 * Replaces the emoji adapter's items with only the EmojiModel entries of each new list, dropping
 * everything else, then redraws the whole list.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

internal class ItemsListObserver(
    private val fragment: BoundedMachineFragment
) : (List<Any?>) -> Unit {

    override fun invoke(newItems: List<Any?>) {
        fragment.emojiAdapter?.apply {
            items.clear()
            items.addAll(newItems.filterIsInstance<EmojiModel>())
            notifyDataSetChanged()
        }
    }
}
