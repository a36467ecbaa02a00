/*
 * Orders bundle rewards by ascending priority, the same ordering as PriorityAscComparator.
 */
package store.bundle2

import com.synorio.norbevex.ui.store.fragment.adapter.BundleReward

class PriorityComparator: Comparator<BundleReward> {

    override fun compare(p0: BundleReward, p1: BundleReward): Int = compareValues(p0.priority, p1.priority)

}
