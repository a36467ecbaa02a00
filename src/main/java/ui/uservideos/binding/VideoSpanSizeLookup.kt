/*
 * Sets each grid row's width in spans by asking the fragment's adapter for that position's view
 * type.
 */
package ui.uservideos.binding

import androidx.recyclerview.widget.GridLayoutManager
import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment
import com.synorio.norbevex.ui.uservideos.model.UserVideoListItemModel

class VideoSpanSizeLookup(
    private val fragment: NorbevexUserVideosFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // VIDEO_VIEW_TYPE rows take 2 spans and all others 1; with a null adapter the comparison
        // fails, so every row gets 1.
        return if (fragment.adapter?.getItemViewType(position) == UserVideoListItemModel.VideoListState.VIDEO_VIEW_TYPE) { 2 } else { 1 }
    }
}
