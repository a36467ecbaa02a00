/*
 * If the queue drawer is found, its watcher adapter gets only the MachineUserListItemModel entries
 * of the list.
 */
package mainui

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainQueueAdapterUpdater(private val activity: NorbevexMainActivity) : (List<@JvmWildcard Any?>) -> Unit {
    override fun invoke(p1: List<@JvmWildcard Any?>) {
        activity.drawerLayoutsHelper.findQueueDrawer()?.let { drawer ->
            drawer.watcherAdapter?.submitList(p1.filterIsInstance<MachineUserListItemModel>())
            // The count uses the full list size, so entries of other types dropped above are still
            // counted.
            drawer.binding.countView.text = p1.size.toString()
        }
    }
}
