/*
 * Replaces the playing-users subscription for the machine in machineInfo and ignores the Long it
 * receives. The old playersSubscription is passed to disposeIfRunning, and the new one sends
 * errors to PlayingUsersErrorConsumer and items to RegularMachineUserUpdateHandler.
 */
package app.machine.regular

import app.calls.MachineRepository2
import app.rx.util.subscribeOnNext
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2

class MachineStreamReconnector(private val viewModel: RegularMachineViewModel) : Function1<Long, Unit> {

    override operator fun invoke(t: Long) {
        viewModel.run {
            a1_2.disposeIfRunning(playersSubscription)
            val query = MachineRepository2.PlayingUsersQuery(machineInfo.machineId)
            val subscription = query.observable
                .doOnError(PlayingUsersErrorConsumer(this))
                .subscribeOnNext(RegularMachineUserUpdateHandler(this))
            a1_2.addDisposable(subscription, disposables)
            playersSubscription = subscription
            // Comes last, once playersSubscription holds the new stream.
            a1_2.disposeIfRunning(reconnectTimerSubscription)
        }
    }
}
