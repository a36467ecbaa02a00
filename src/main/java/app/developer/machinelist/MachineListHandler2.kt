package app.developer.machinelist

import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListApiModel
import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel

class MachineListHandler2(val viewModel: DeveloperMachineListViewModel): Function1<DeveloperMachineListApiModel, Unit> {
    override fun invoke(p1: DeveloperMachineListApiModel) {
        // Publishes through the machineList argument, the counterpart of FullMachineListHandler's
        // fullMachines argument.
        viewModel.publishItems(machineList = p1)
    }

}
