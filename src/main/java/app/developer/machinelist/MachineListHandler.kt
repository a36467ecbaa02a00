/*
 * Receives the latest machine list and hands it to the fragment's adapter when one exists. It
 * always stores the list on the fragment, so the stored list stays current even without an
 * adapter.
 */
package app.developer.machinelist

import app.devmenu.DeveloperMachineListItem
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment

class MachineListHandler(
    val fragment: NorbevexDeveloperMachineListFragment,
) : Function1<Any?, Unit> {
    /**
     * Expects a list of DeveloperMachineListItem; other input throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val machines = p1 as List<DeveloperMachineListItem>
        fragment.adapter?.submitList(machines)
        fragment.machines = machines
    }
}
