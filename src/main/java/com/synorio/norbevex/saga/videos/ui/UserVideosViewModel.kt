package com.synorio.norbevex.saga.videos.ui

import a7.BaseViewModel
import d5.ViewModelDependencies
import h8.PagingState
import i8.VideoPage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import l8.PagingCallbacks
import q6.AppInfo
import app.user.api.UserDataSource as UserRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view model is responsible for providing the data to any user's videos-related fragment,
 * setting its state accordingly, displaying the loading content in the user's UI,
 * handling the various callbacks of Pagination state holder and paging requests.
 */
class UserVideosViewModel(
    dependencies: ViewModelDependencies,
    private val userRepository: UserRepository,
) : BaseViewModel(dependencies = dependencies, userRepository = userRepository) {

    /**
     * Set before the fetch is launched and checked on every call, so a refresh or next-page
     * request made while one is running returns at once.
     */
    private val loading = AtomicBoolean(false)

    private val deviceId = AppInfo.deviceId()
    private val appVersion = AppInfo.appVersion()
    private val cachedUserId = AppInfo.cachedUserId

    private var pageOffset: Int = 0

    val pagingState = PagingState<VideoPage>(0)

    val refreshCallback = object : PagingCallbacks.Refresh {
        override fun onRefresh() = loadVideos(true)
    }

    val eventFlow = MutableSharedFlow<String>()

    fun loadVideos(refresh: Boolean) {
        // don't allow fetching videos per cursor if it is the end of the list
        // or if there are some requests currently loading
        if ((!refresh && pagingState.size >= pageOffset) || loading.get()) return
        // A refresh resets the offset and empties the list, so the cursor read below is taken from
        // the cleared state.
        if (refresh) {
            pageOffset = 0
            pagingState.clear()
        }

        val current = pagingState.current()
        // Only a Cursor page carries an id; an End page or an empty list gives null.
        val lastId: Long? = (current as? VideoPage.Cursor)?.id
        updateLoadingState(true, refresh)
        scope.launch { fetchVideos(lastId, refresh) }
    }

    private fun updateLoadingState(isLoading: Boolean, isRefresh: Boolean) {
        loading.set(isLoading)
        // Paging loads mark progress by appending an End page to the list; refreshes use the
        // refresh indicator instead.
        if (isLoading) if (isRefresh) showRefreshing()
        else {
            // The check keeps repeated loads from stacking a second End page.
            if (pagingState.current() != VideoPage.End) {
                pagingState.add(VideoPage.End)
            }
        } else if (isRefresh) hideRefreshing()
        else {
            // Only a trailing End page is removed, so a list ending in real content is left
            // untouched.
            if (pagingState.current() == VideoPage.End) {
                pagingState.removeAt(index = pagingState.size.minus(1))
            }
        }
    }

}
