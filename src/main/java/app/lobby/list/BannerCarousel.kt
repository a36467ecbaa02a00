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
                // A new callback is registered on every bind and never unregistered, so repeated
                // binds add listeners.
                pager.registerOnPageChangeCallback(BannerPageChangeListener(this@BannerCarousel))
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
                    // shows page 2. With no banners the upper bound is below zero.
                    pager.setCurrentItem(
                        previousItem.coerceIn(
                            DEFAULT_POSITION,
                            itemCount - 1
                        ), false
                    )
                    pager.invalidate()
                }
            }
        }
    }

    var tabMediator: TabLayoutMediator? = null

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
