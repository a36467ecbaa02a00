package videolist

import com.synorio.norbevex.general.user.api.model.VideoItemModel

/** The entries of the user's video list: a loading placeholder or one recorded game. */
sealed class VideoListState {

    object LoadingItemState : VideoListState()

    data class VideoListItemState(val item: VideoItemModel) : VideoListState() {
        val videoId: String get() = item.id
        val url: String get() = item.recordingUrl.orEmpty()
        val timestamp: Long get() = item.timestamp
        /** The game's result code; 1 is a won game. */
        val status: Int get() = item.result
        /** The recording's file id, which the id of the video is. */
        val fileId: String get() = item.id
    }
}
