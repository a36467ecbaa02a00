package app.ui.machine

import app.calls.MachineAvailabilityCall
import app.rx.IoSchedulers
import app.rx.util.subscribeCompletableDefault
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import com.google.android.play.core.assetpacks.a1_2

class SubmitPrizeAction(
    private val fragment: BoundedMachineFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.machineViewModel
        val machine = viewModel.getMachineModel()
        val gameRepository = viewModel.gameRepository
        
        // Builds the availability request from the current machine model.
        val call = MachineAvailabilityCall(machine)
        val prefs = gameRepository.userModelPrefs
        val userId = a1_2.A(gameRepository.norbevexApi, gameRepository.networkPrefs, prefs, call)
        
        val schedulers = IoSchedulers.ioScheduler
        // Work is both subscribed and observed on the IO scheduler, so no result reaches the main
        // thread.
        val disposable = subscribeCompletableDefault(userId.subscribeOn(schedulers).observeOn(schedulers))
        
        // Added to the view model's disposables so the request is cancelled with the view model.
        a1_2.p(disposable, viewModel.disposables)
    }
}
