package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListItemApiModel

internal object BonusMachineListAction : CallAction<NorbevexApi, DeveloperMachineListModel>() {
    /**
     * Asks only for BONUS machines; other game types are never requested by this action.
     */
    override fun apply(source: NorbevexApi) = source.getDeveloperMachines(DeveloperMachineListItemApiModel.MachineGameType.BONUS)
}
