/*
 * Defines the three actions a grid item sends to the fragment's handler, each carrying the tapped
 * video item.
 */
package com.synorio.norbevex.ui.uservideos

import videolist.VideoListState

sealed class VideoAction {
    data class CopyVideoUrl(val videoListItemModel: VideoListState.VideoListItemState) : VideoAction()
    data class OpenVideo(val videoListItemModel: VideoListState.VideoListItemState) : VideoAction()
    data class ReportVideo(val videoListItemModel: VideoListState.VideoListItemState) : VideoAction()
}
