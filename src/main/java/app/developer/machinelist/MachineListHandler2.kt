package app.developer.machinelist

import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListApiModel
import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel

class MachineListHandler2(val viewModel: DeveloperMachineListViewModel): Function1<DeveloperMachineListApiModel, Unit> {
    override fun invoke(p1: DeveloperMachineListApiModel) {
        // Publishes through the listModel argument, the counterpart of FullMachineListHandler's
        // fullModel argument.
        viewModel.publishItems(listModel = p1)
    }

}
