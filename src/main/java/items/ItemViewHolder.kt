/*
 * RecyclerView holder that pairs a FrameImagesBinding with a callback that receives GalleryEvents;
 * its VIEW_TYPE constant is 0.
 */
package items

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameImagesBinding
import ui.skins.gallery.GalleryEvent

class ItemViewHolder(
    val binding: FrameImagesBinding,
    val onClick: (GalleryEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
