/*
 * Loads the user's videos page by page from userRepository and exposes them as a StateFlow list,
 * with a loading flag and a message flow for the fragment. loadVideos allows one page request at a
 * time and stops paging once a page comes back empty. loadMoreListener requests the next page from
 * the grid. A separate report method sends two requests for one video and shares the loading flag.
 */
package com.synorio.norbevex.ui.uservideos

import androidx.databinding.ObservableField
import app.norbevex.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.view.PageListenerRecyclerView
import ui.uservideos.binding.HandleReportUrlResponseRef
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import app.user.api.UserDataSource
import videolist.VideoListState

class UserVideosViewModel(
        soundManager: SoundManager,
        loginPrefs: SessionStore,
        volumePrefs: SyncState,
        networkPrefs: PrefsProvider,
        userModelPrefs: UserStore,
        stringsAndPopupsInteractor: PopupProvider,
        private val userRepository: UserDataSource
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /**
     * Guards against overlapping page requests; it is set on subscribe and cleared in doFinally.
     */
    private val loadingInProgress = AtomicBoolean()
    /**
     * An empty page sets this to false, and only a first load sets it back to true.
     */
    internal var canLoadMore = true
    internal val videosFlow = MutableStateFlow<List<VideoListState>>(emptyList())

    val userId = ObservableField<String>(userModelPrefs.sessionToken)
    val userDisplayName = userModelPrefs.name
    val userName = userModelPrefs.name

    /** True while a page or a report request is running. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * postValue lets the Rx callbacks set the flag from any thread.
     */
    private fun setLoading(isLoading: Boolean) = loadingLiveData.postValue(isLoading)

    val videosState: StateFlow<List<VideoListState>> = videosFlow.asStateFlow()
    val events = MutableSharedFlow<String>()

    fun loadVideos(isFirstLoad: Boolean) {
        // This reads as (!isFirstLoad && !canLoadMore) || loading, so a running request blocks
        // every call and an exhausted list blocks only later pages.
        if (!isFirstLoad && !canLoadMore || loadingInProgress.get()) return
        if (isFirstLoad) {
            canLoadMore = true
            videosFlow.update { emptyList() }
        }
        // The next page is requested starting after the last loaded video.
        val lastItem = if (!isFirstLoad) videosFlow.value.last() as? VideoListState.VideoListItemState
        else null

        // The last item's timestamp is the cursor; if the last entry is not a video item, the cast
        // gives null and the request carries no timestamp, as a first load does.
        val disposable = userRepository.fetchLevelProgress(lastItem?.timestamp)
                .doOnSubscribe {
                    loadingInProgress.set(true)
                    // Only a first load shows the full-screen progress.
                    setLoading(isFirstLoad)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so both flags reset.
                    loadingInProgress.set(false)
                    setLoading(false)
                }
                .subscribe(
                        { response ->
                            val videos = response.items.map { VideoListState.VideoListItemState(it) }
                            // Example: pages of 20 and then 0 items leave 20 videos and stop
                            // paging.
                            if (videos.isEmpty()) canLoadMore = false
                            // A first load replaces the list and later pages append to it. On
                            // error, a first load goes to processException, while a later page
                            // only drops loading items and shows no message.
                            videosFlow.update { current ->
                                if (isFirstLoad) videos else current + videos
                            }
                        },
                        { updateVideos(isFirstLoad); if (isFirstLoad) processException(it) }
                )
        a1_2.addDisposable(disposable, disposables)
    }

    /**
     * The fragment passes this listener to the grid's PagingRecycler.
     */
    val loadMoreListener = object : PageListenerRecyclerView.PageListener {
        override fun onPageSelected() {
            loadVideos(isFirstLoad = false)
        }
    }

    init {
        startObservingNetworkConnection()
    }

    fun reportTikTokUrl(videoModel: VideoListState.VideoListItemState) {
        // The result and any error of the fileId request are both discarded.
        a1_2.addDisposable(
                userRepository
                        .saveUserLocally(videoModel.fileId)
                        .subscribe({}, {}),
                disposables
        )
        // Page loads use the same loadingLiveData, so either request's doFinally hides the
        // progress, and the response goes to HandleReportUrlResponseRef built with this view
        // model.
        a1_2.addDisposable(
                userRepository
                        .fetchContactSupportUrl(videoModel.url)
                        .doOnSubscribe { setLoading(true) }
                        .doFinally { setLoading(false) }
                        .subscribe(
                                { HandleReportUrlResponseRef(this)(it) },
                                { processException(it) }
                        ),
                disposables
        )
    }

    private companion object {

        // On a failed first load the base error handling runs; otherwise the loading items are dropped.
        private fun UserVideosViewModel.updateVideos(isOffline: Boolean) {
            // isOffline receives isFirstLoad; example: [v1, v2, loading] becomes [v1, v2].
            when {
                isOffline -> hideNoConnection()
                else -> videosFlow.update { list ->
                    list.filterNot { it is VideoListState.LoadingItemState }
                }
            }
        }
    }
}
