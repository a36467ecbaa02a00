package videolist

import app.ui.list.ProgressAdapter
import com.synorio.norbevex.general.user.api.model.VideoItemModel
import com.synorio.norbevex.ui.uservideos.model.UserVideoListItemModel

/** The entries of the user's video list: a loading placeholder or one recorded game. */
sealed class VideoListState : UserVideoListItemModel {

    /** Two entries are the same when they are equal; a video is compared by its data. */
    override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean = this == other

    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = this == other

    object LoadingItemState : VideoListState() {
        override val itemType: Int get() = UserVideoListItemModel.VideoListState.LOADING_VIEW_TYPE
    }

    data class VideoListItemState(val item: VideoItemModel) : VideoListState() {
        override val itemType: Int get() = UserVideoListItemModel.VideoListState.VIDEO_VIEW_TYPE
        val videoId: String get() = item.id
        val url: String get() = item.recordingUrl.orEmpty()
        val timestamp: Long get() = item.timestamp
        /** The game's result code; 1 is a won game. */
        val status: Int get() = item.result
        /** The recording's file id, which the id of the video is. */
        val fileId: String get() = item.id
    }
}
