/*
 * Adapts the progress-capable list adapter to user video items, giving every row the single click
 * callback passed in so that taps reach the creator as VideoAction values. Holder creation depends
 * only on the view type the base adapter reports for a position.
 */
package ui.uservideos.binding

import android.content.Context
import android.view.ViewGroup
import com.synorio.norbevex.ui.uservideos.VideoAction
import com.synorio.norbevex.ui.uservideos.model.UserVideoListItemModel
import app.ui.binding2.ProgressPanelBinding
import app.uservideos.holder.VideoViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter

class UserVideosAdapter(
    context: Context,
    private val onItemClick: (VideoAction) -> Unit
) : ProgressAdapter<UserVideoListItemModel, VideoAction>(context) {

    override fun onBindViewHolder(holder: BaseViewHolder<UserVideoListItemModel, VideoAction>, position: Int) {
        // getItem comes from the base adapter's current list, and the same onItemClick instance is
        // passed at every bind.
        holder.bind(getItem(position), onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UserVideoListItemModel, VideoAction> {
        return when (viewType) {
            // View type 0 is a video item; any other type gets the progress row.
            0 -> VideoViewHolder(
                ProgressPanelBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> parent.createProgressHolder()
        }
    }
}
