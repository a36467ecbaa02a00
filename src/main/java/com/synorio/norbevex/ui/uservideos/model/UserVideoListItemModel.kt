package com.synorio.norbevex.ui.uservideos.model

import app.ui.list.ProgressAdapter

/**
 * An entry of the user's video list: a video, shown two spans wide, or the loading row at the end
 * of a page. The list states (videolist.VideoListState) are these items.
 */
interface UserVideoListItemModel : ProgressAdapter.ProgressItem {

    object VideoListState {
        const val VIDEO_VIEW_TYPE = 0
        const val LOADING_VIEW_TYPE = 1
    }
}
