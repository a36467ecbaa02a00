package ui.uservideos.binding

import com.synorio.norbevex.general.user.api.model.UserGameVideosModel
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel
import kotlinx.coroutines.flow.update
import videolist.VideoListState

/**
 * Callback that prepends newly received videos to the list, skipping ids already shown.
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
            // New items go in front of the current list, so their order stays ahead of older
            // entries.
            newItems + it
        }
        // A full page of 8 videos means more may follow
        viewModel.canLoadMore = videos.size == 8
        viewModel.loadingLiveData.postValue(false)
    }
}
