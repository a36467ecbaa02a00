package app.developer.machinelist

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment

class MachineListHandler(
    val fragment: NorbevexDeveloperMachineListFragment,
) : Function1<Any?, Unit> {
    /**
     * Expects a list of MergedMachinePrizeModel; other input throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val machines = p1 as List<MergedMachinePrizeModel>
        // If the adapter is not yet created the list is still stored below, so later setup can use
        // it.
        fragment.adapter?.submitList(machines)
        fragment.machines = machines
    }
}
