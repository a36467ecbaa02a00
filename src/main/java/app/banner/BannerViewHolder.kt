/*
 * Binds banner rows of the lobby list: loads the banner image with a corner value of 16 and
 * installs a click listener that reports banner events through the list callback.
 */
package app.banner

import app.glide.loadRoundedCorners
import app.lobby.list.LobbyListEvent
import app.ui.binding2.FrameImageBinding
import app.ui.list.BaseViewHolder
import collections.bounded.LobbyListItem

internal class BannerViewHolder(val binding: FrameImageBinding) :
    BaseViewHolder<LobbyListItem, LobbyListEvent>(binding.root) {

    override fun bind(itemModel: LobbyListItem, callback: (LobbyListEvent) -> Unit) {
        (itemModel as? LobbyListItem.Banner)?.let { item ->
            binding.iconImage.loadRoundedCorners(item.imageUrl, 16)
            itemView.setOnClickListener(DispatchingClickListener(this, binding, itemModel, callback, 0))
        }
    }
}
