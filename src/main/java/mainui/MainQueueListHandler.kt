/*
 * If the queue drawer is found, passes it just the MachineUserListItemModel entries via
 * updatePlayers; other entries are dropped.
 */
package mainui

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainQueueListHandler(private val activity: NorbevexMainActivity) : (List<@JvmWildcard Any?>) -> Unit {
    override fun invoke(p1: List<@JvmWildcard Any?>) {
        activity.drawerLayoutsHelper.findQueueDrawer()?.updatePlayers(p1.filterIsInstance<MachineUserListItemModel>())
    }
}
