/*
 * Orders bundle rewards by priority from lowest to highest, using compareValues.
 */
package store.bundle2

import com.synorio.norbevex.ui.store.fragment.adapter.BundleReward

class PriorityAscComparator: Comparator<BundleReward> {

    override fun compare(p0: BundleReward, p1: BundleReward): Int = compareValues(p0.priority, p1.priority)

}
