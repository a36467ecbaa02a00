/*
 * Sends a machine availability call for the view model's current machine through
 * callApiCompletable and runs the returned Completable on the IO scheduler. Both completion and
 * errors are discarded, and the subscription is added to the view model's disposables.
 */
package app.ui.machine

import io.reactivex.Completable
import app.calls.MachineAvailabilityCall
import app.rx.IoSchedulers
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import com.google.android.play.core.assetpacks.a1_2

class SubmitPrizeAction(
    private val fragment: BoundedMachineFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val machine = viewModel.machine
        val gameRepository = viewModel.gameRepository
        
        val call = MachineAvailabilityCall(machine)
        val prefs = gameRepository.userModelPrefs
        val userId = a1_2.callApiCompletable(gameRepository.norbevexApi, gameRepository.networkPrefs, prefs, call) as Completable
        
        val schedulers = IoSchedulers.ioScheduler
        // Both callbacks are empty, so neither success nor a failed call reaches the screen or the
        // view model.
        val disposable = userId.subscribeOn(schedulers).observeOn(schedulers).subscribe({}, {})
        
        a1_2.addDisposable(disposable, viewModel.disposables)
    }
}
