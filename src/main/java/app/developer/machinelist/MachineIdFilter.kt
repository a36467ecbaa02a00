/*
 * Keeps a merged machine when its machineId contains the query as a case-sensitive substring, e.g.
 * query 12 matches A123.
 */
package app.developer.machinelist

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel

class MachineIdFilter(val query: String): Function1<MergedMachinePrizeModel, Boolean> {
    override fun invoke(mergedMachinePrizeModel: MergedMachinePrizeModel): Boolean
        = mergedMachinePrizeModel.machineId.contains(query)
}
