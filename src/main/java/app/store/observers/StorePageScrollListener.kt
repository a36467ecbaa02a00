/*
 * Forwards ViewPager2 scroll progress to the pager binding's tabLayout, along with a
 * StoreLifecycleAction that refreshes the fragment.
 */
package app.store.observers

import androidx.viewpager2.widget.ViewPager2
import com.synorio.norbevex.ui.store.StoreContainerFragment
import app.ui.binding2.TicketPagerBinding

class StorePageScrollListener(
    private val binding: TicketPagerBinding,
    private val fragment: StoreContainerFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A new StoreLifecycleAction is built on every scroll callback.
        binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels, StoreLifecycleAction(fragment))
    }
}
