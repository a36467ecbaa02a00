/*
 * Pushes each emitted list of video items into the fragment's adapter with submitList. A list
 * emitted while the adapter is null is skipped, not queued.
 */
package ui.uservideos.binding

import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment
import com.synorio.norbevex.ui.uservideos.model.UserVideoListItemModel
import kotlinx.coroutines.flow.FlowCollector

class VideoListCollector(
    private val fragment: NorbevexUserVideosFragment
) : FlowCollector<List<UserVideoListItemModel>> {
    override suspend fun emit(value: List<UserVideoListItemModel>) {
        fragment.adapter?.submitList(value)
    }
}
