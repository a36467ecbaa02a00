package app.lobby.list

import collections.bounded.LobbyListItem

internal interface BannerManager {

    /**
     * @returns a `BannerListItem` that contains the current banners, or null when there are none.
     **/
    fun getBannerState(): LobbyListItem.BannerListItem?

    fun nextPageIndex(): Int

    /**
     * Starts the periodic banner fetch.
     */
    fun startRotation()

    fun setCurrentPage(page: Int)

    fun observeCurrentPage(): kotlinx.coroutines.flow.Flow<Int>

    fun pauseAutoScroll()

    fun resumeAutoScroll()

    /** Clean up Rx subscriptions. */
    fun dispose()
}
