/*
 * Page-change callback for the banner pager. It forwards every scroll position, offset and pixel
 * offset to the tab strip, so the tabs follow the pager during a swipe. Each call creates a new
 * ResetPagerAction, which the tab strip can run to play the swipe sound.
 */
package app.prizes

import androidx.viewpager2.widget.ViewPager2
import com.synorio.norbevex.ui.cart.PrizesContainerFragment
import app.ui.binding2.PrizeBannerBinding

public class PagerScrollListener(
    private val binding: PrizeBannerBinding,
    private val fragment: PrizesContainerFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.tabs.onPageScrolled(
            position,
            positionOffset,
            positionOffsetPixels,
            ResetPagerAction(fragment)
        )
    }
}
