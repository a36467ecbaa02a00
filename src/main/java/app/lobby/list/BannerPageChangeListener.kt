/*
 * Pager callback that stores each newly selected page on its carousel owner, then passes that
 * index to the owner's callback.
 */
package app.lobby.list

import androidx.viewpager2.widget.ViewPager2

internal class BannerPageChangeListener(
    private val owner: BannerCarousel
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        owner.currentPage = position
        owner.onPageIndexChanged.invoke(position)
    }
}
