package app.developer.machinelist

import com.synorio.norbevex.model.api.store.MachineActiveModel
import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel
import com.google.android.play.core.assetpacks.a1_2

class MachineActivationHandler(val viewModel: DeveloperMachineListViewModel,
                               val machineId: String,
                               val isActive: Boolean,
                               val machineNote: String) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Only the value 2 sends the request. Any other value does nothing.
        if (p1 == 2) {
            viewModel.showNoConnection()
            val model = MachineActiveModel(isActive, machineNote)
            // The active flag and note are sent together as one MachineActiveModel.
            // The request runs on io and reports on the main thread.
            a1_2.addDisposable(viewModel.devMenuRepository.activateMachine(machineId, model)
                    .subscribe({
                        // hideNoConnection runs on success and on failure, so the indicator shown
                        // above is always taken down.
                        viewModel.hideNoConnection()
                    }, {
                        viewModel.hideNoConnection()
                        viewModel.processException(it)
                    }), viewModel.disposables)
        }
    }
}
