/*
 * Supplies one prize page fragment per tab to a ViewPager2, using the host fragment's child
 * fragment manager and lifecycle.
 */
package prize.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.prize.PrizeFragment
import com.synorio.norbevex.model.api.shopify.PrizePage
import java.util.ArrayList
import ui.tabs.TabItem

class PrizeTabsAdapter(fragment: Fragment, tabsArrayList: ArrayList<TabItem>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    val tabs: List<TabItem> = tabsArrayList

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Every position past 1 maps to the claimed page, so the tab list must be ordered new,
        // exchanged, claimed.
        return when (position) {
            0 -> {
                PrizeFragment.newInstance(PrizePage.NEW)
            }
            1 -> {
                PrizeFragment.newInstance(PrizePage.EXCHANGED)
            }
            else -> {
                PrizeFragment.newInstance(PrizePage.CLAIMED)
            }
        }
    }
}
