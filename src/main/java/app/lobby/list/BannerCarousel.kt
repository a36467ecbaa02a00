package app.lobby.list

import androidx.core.view.isVisible
import app.ui.binding2.TabPagerBinding
import app.ui.list.BaseViewHolder
import collections.bounded.LobbyListItem
import com.google.android.material.tabs.TabLayoutMediator

class BannerCarousel(
    val binding: TabPagerBinding,
    var currentPage: Int,
    val onPageIndexChanged: (Int) -> Unit
) : BaseViewHolder<LobbyListItem?, LobbyPrizeItem>(binding.root) {

    override fun bind(item: LobbyListItem?, callback: (LobbyPrizeItem) -> Unit) {
        if (item is LobbyListItem.BannerListItem) {
            binding.run {
                pager.adapter = BannerAdapter(root.context, item.banners, callback)
                // The callback from the previous bind is unregistered before a new one is
                // registered.
                pageChangeListener?.let { pager.unregisterOnPageChangeCallback(it) }
                pageChangeListener = BannerPageChangeListener(this@BannerCarousel).also {
                    pager.registerOnPageChangeCallback(it)
                }
                val howManyBanners = item.banners.size

                // Hide the tabs when there are fewer than 2 banners
                tabs.isVisible = howManyBanners >= 2

                // Detach the previous mediator before attaching a new one to the same tabs and
                // pager.
                tabMediator?.detach()

                tabMediator = TabLayoutMediator(tabs, pager) { _, _ -> }.apply {
                    attach()
                }

                // Restore the saved page, clamped to the bounds of the new list
                val previousItem = currentPage
                pager.adapter?.apply {
                    // Clamped to the range 0 to itemCount - 1; e.g. saved page 4 with 3 banners
                    // shows page 2. With no banners the page is 0.
                    pager.setCurrentItem(
                        previousItem.coerceIn(
                            DEFAULT_POSITION,
                            maxOf(DEFAULT_POSITION, itemCount - 1)
                        ), false
                    )
                    pager.invalidate()
                }
            }
        }
    }

    var tabMediator: TabLayoutMediator? = null

    private var pageChangeListener: BannerPageChangeListener? = null

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
