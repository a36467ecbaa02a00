package ui.uservideos.binding

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ui.uservideos.VideoAction
import com.synorio.norbevex.ui.uservideos.model.UserVideoListItemModel
import databinding.HolderVideoBinding
import app.uservideos.holder.VideoViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter

class UserVideosAdapter(
    context: Context,
    private val onItemClick: (VideoAction) -> Unit
) : ProgressAdapter<UserVideoListItemModel, VideoAction>(context) {

    /**
     * Every holder this adapter creates, progress rows included, must be a BaseViewHolder, and
     * every item a UserVideoListItemModel, or these casts throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<UserVideoListItemModel, VideoAction>).bind(getItem(position) as UserVideoListItemModel, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 is a video item; any other type gets the progress row.
            0 -> VideoViewHolder(
                HolderVideoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> createProgressHolder(parent)
        }
    }
}
