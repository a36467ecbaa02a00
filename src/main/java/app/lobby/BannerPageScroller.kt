package app.lobby

class BannerPageScroller(
    private val fragment: NewMachineListFragment
) {

    /**
     * Uses the given page only while resumed, otherwise the view model's saved page. Scrolling is
     * animated only when resumed.
     */
    suspend fun handleCurrentBannerPage(currentPage: Int) {
        val actualPage = if (fragment.isResumed) {
            currentPage
        } else {
            fragment.viewModel.currentBannerPage()
        }
        val banner = fragment.getFirstViewHolder() ?: return
        val updatePage = fragment.isResumed
        banner.binding.pager.apply {
            val adapter = adapter?.takeIf { it.itemCount > 0 } ?: return
            // Clamps to valid indices, for example page 7 with 3 items becomes 2. An empty adapter
            // has no valid index, so nothing is scrolled.
            val max = adapter.itemCount - 1
            setCurrentItem(actualPage.coerceIn(0, max), updatePage)
            invalidate()
        }
    }

}
