package app.developer.list

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel

/**
 * Keeps the machines whose id holds the developer's search text, so "12" matches "machine12" and
 * "machine125".
 */
class MachineNameFilter(private val query: String) : (MergedMachinePrizeModel) -> Boolean {
    override fun invoke(machine: MergedMachinePrizeModel): Boolean = machine.machineId.contains(query)
}
