/*
 * Supplies machine list fragments for an endlessly paging lobby, cycling through the categories by
 * position modulo their count. Every created fragment is kept in a list so that
 * findFragmentByCategoryId can look it up. Fragment lifecycle callbacks are registered only while
 * the adapter is attached to a RecyclerView, and they remove each destroyed NewMachineListFragment
 * from that list.
 */
package lobby

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.lobby.NewMachineListFragment
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel

class LobbyPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle,
                        val categories: List<LobbyCategoryModel>)
    : FragmentStateAdapter(fm, lifecycle) {

    private val fragments = mutableListOf<Fragment>()

    private val fragmentManager = fm

    private val lifecycleCallbacks =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is NewMachineListFragment) {
                        fragments.remove(f)
                    }
                }
            }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Passing false registers non-recursively, so only fragments of this manager reach the
        // callback, not their child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        fragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun getItemCount() = Int.MAX_VALUE

    override fun createFragment(position: Int): Fragment {
        // Positions wrap around the categories, so with 3 categories position 7 shows category 1;
        // an empty list makes the modulo throw.
        val category = categories[position % categories.size]
        return NewMachineListFragment.newInstance(category).also {
            fragments.add(it)
        }
    }

    override fun getItemId(position: Int): Long {
        // Each position has its own id, so positions sharing a category stay separate fragments.
        return position.toLong()
    }

    fun findFragmentByCategoryId(categoryId: String): NewMachineListFragment? {
        // Several positions can share a category, so this returns the first live match in creation
        // order, or null if none exists.
        return fragments.find { (it as? NewMachineListFragment)?.category?.id == categoryId }
            as? NewMachineListFragment
    }
}
