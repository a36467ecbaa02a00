/*
 * Subscription callback that marks a video request as loading by posting true to the loading flag.
 * On a refresh it then calls showNoConnection. Otherwise it puts one loading placeholder at the
 * head of the video list, and skips this when the first entry is already that placeholder.
 */
package ui.uservideos.binding

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel
import kotlinx.coroutines.flow.update
import videolist.VideoListState

class SetLoadingAndRefresh(
    private val viewModel: UserVideosViewModel,
    private val refresh: Boolean
) : (Disposable?) -> Unit {
    override fun invoke(event: Disposable?) {
        viewModel.loadingLiveData.postValue(true)
        if (refresh) {
            viewModel.showNoConnection()
        } else {
            viewModel.videosFlow.run {
                // Put the loading placeholder in front unless it is already there
                if (value.first() != VideoListState.LoadingItemState) {
                    update {
                        listOf(VideoListState.LoadingItemState) + it
                    }
                }
            }
        }
    }
}
