/*
 * Checks the current prize machine's availability on the io scheduler and sends errors to
 * MachineAvailabilityErrorHandler. The subscription is registered in the content's disposables
 * alongside its other subscriptions.
 */
package app.machine.regular

import app.rx.util.subscribeCompletableDefault
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.schedulers.Schedulers

internal class PrizeLoadingAction(
	private val fragment: RegularMachineFragment
) : () -> Unit {

	override fun invoke() {
		with(fragment.content) {
			a1_2.addDisposable(
				machineRepository.getMachineAvailability(currentMachinePrize())
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.doOnError(MachineAvailabilityErrorHandler(this))
					.subscribeCompletableDefault(),
				disposables
			)
		}
	}
}
