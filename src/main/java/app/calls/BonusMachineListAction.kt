/*
 * Stateless call action that asks the api for developer machines filtered to the BONUS game type,
 * calling getDeveloperMachines afresh on each apply.
 */
package app.calls

import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListApiModel
import app.api.NorbevexApi
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListItemApiModel

internal object BonusMachineListAction : CallAction<NorbevexApi, DeveloperMachineListApiModel>() {
    override fun apply(source: NorbevexApi) = source.getDeveloperMachines(DeveloperMachineListItemApiModel.MachineGameType.BONUS)
}
