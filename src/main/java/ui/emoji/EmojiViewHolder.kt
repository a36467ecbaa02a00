/*
 * Holds the inflated SquareImagesBinding and the click callback so EmojiAdapter can reach
 * secondImage and invoke the callback when binding.
 */
package ui.emoji

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.SquareImagesBinding
import com.synorio.norbevex.feature.machine.api.EmojiModel

class EmojiViewHolder(
    val binding: SquareImagesBinding,
    val onItemClicked: (item: EmojiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
