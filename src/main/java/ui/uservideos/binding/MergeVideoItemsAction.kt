package ui.uservideos.binding

import com.synorio.norbevex.general.user.api.model.UserGameVideosModel
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel
import kotlinx.coroutines.flow.update
import videolist.VideoListState

/**
 * Callback that adds newly received videos to the list, skipping ids already shown: in front on a
 * refresh, after the shown videos for a page.
 */
class MergeVideoItemsAction(
    private val viewModel: UserVideosViewModel,
    private val refresh: Boolean,
) : (UserGameVideosModel) -> Unit {
    override fun invoke(userGameVideosModel: UserGameVideosModel) {
        val videos = userGameVideosModel.items
        val existing = viewModel.videosFlow.value
        // Only VideoListItemState entries are compared by id; placeholders never match, so
        // duplicates are dropped and new items are kept.
        val newItems = videos
            .filter { model ->
                !existing.any { existingVideo ->
                    (existingVideo as? VideoListState.VideoListItemState)?.videoId == model.id
                }
            }
            .map {
                VideoListState.VideoListItemState(it)
            }
        viewModel.videosFlow.update {
            // On refresh, new items go in front of the current list, so their order stays ahead
            // of older entries; a loaded page drops the placeholder and follows the shown videos.
            if (refresh) newItems + it
            else it.filterIsInstance<VideoListState.VideoListItemState>() + newItems
        }
        // A full page of 8 videos means more may follow
        viewModel.canLoadMore = videos.size == 8
        viewModel.loadingLiveData.postValue(false)
    }
}
