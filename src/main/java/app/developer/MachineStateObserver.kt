/*
 * Pushes each machine state update into three view model live data fields, copying
 * machinesWithQueue, players and watchers from the received model in that order.
 */
package app.developer

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.model.api.game.MachineStateModel
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class MachineStateObserver(val viewModel:DeveloperMenuViewModel): (MachineStateModel) -> Unit {
    override fun invoke(p1: MachineStateModel) {
        setLiveDataValue(viewModel.machinesWithQueue, p1.machinesWithQueue)
        setLiveDataValue(viewModel.players, p1.players)
        setLiveDataValue(viewModel.watchers, p1.watchers)
    }
}
