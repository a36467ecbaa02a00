/*
 * Parcelable navigation choices, play or watch, each carrying a machine model; subclasses override
 * it in their constructors so @Parcelize writes it.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import android.os.Parcelable
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import kotlinx.parcelize.Parcelize

sealed class MachineInfoNavigation(
    open val machineModel: MergedMachinePrizeModel
) : Parcelable {

    @Parcelize
    data class NavigateToMachinePlay(
        override val machineModel: MergedMachinePrizeModel
    ) : MachineInfoNavigation(machineModel)

    @Parcelize
    data class NavigateToMachineWatch(
        override val machineModel: MergedMachinePrizeModel
    ) : MachineInfoNavigation(machineModel)
}
