/*
 * Orders bundle rewards by descending priority by swapping the arguments to compareValues.
 */
package store.bundle2

import com.synorio.norbevex.ui.store.fragment.adapter.BundleReward

class PriorityDescComparator: Comparator<BundleReward> {

    override fun compare(p0: BundleReward, p1: BundleReward): Int = compareValues(p1.priority, p0.priority)

}
