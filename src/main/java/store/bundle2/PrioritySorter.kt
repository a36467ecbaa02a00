/*
 * A function object that returns a new list of rewards sorted by ascending priority; it serves as
 * windowed's per-chunk transform.
 */
package store.bundle2

import com.synorio.norbevex.ui.store.fragment.adapter.BundleReward

object PrioritySorter : ((List<BundleReward>) -> List<BundleReward>) {

    override fun invoke(p1: List<BundleReward>): List<BundleReward> = p1.sortedWith(PriorityComparator())

}
