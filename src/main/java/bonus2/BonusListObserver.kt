/*
 * Pushes new list contents into the bonus fragment's adapter, but only while the fragment is
 * resumed.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem

class BonusListObserver(val fragment: BonusFragment) : (List<*>) -> Unit {

    override fun invoke(items: List<*>) {
        if (fragment.resumed) {
            val bonusAdapter = fragment.adapter
            // True when there is no adapter or the size differs, which asks for a scroll to the
            // top; e.g. 5 shown and 7 arriving gives true.
            val shouldUpdate = !(bonusAdapter != null && bonusAdapter.itemCount == items.size)

            bonusAdapter?.submitList(
                items.filterIsInstance<BonusItem>(),
                TaggedRunnable(shouldUpdate, fragment)
            )
        }
    }
}
