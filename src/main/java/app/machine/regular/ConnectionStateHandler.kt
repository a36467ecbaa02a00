/*
 * Turns a Boolean connection state into chat handling on RegularMachineViewModel: true subscribes
 * MessageEventHandler to the machine's chat observable, false passes chatSubscription to
 * disposeIfRunning, and either way the state is then set on connectionState.
 */
package app.machine.regular

import app.calls.MachineRepository
import app.norbevex.viewmodel.setLiveDataValue
import app.rx.util.subscribeOnNext
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2

class ConnectionStateHandler(
    private val viewModel: RegularMachineViewModel,
) : Function1<Boolean, Unit> {

    override operator fun invoke(state: Boolean) {
        viewModel.run {
            when {
                state -> subscribeToMessages()
                else -> unsubscribeFromMessages()
            }
            connectionState.setLiveDataValue(state)
        }
    }

    private fun RegularMachineViewModel.subscribeToMessages() {
        // Called first so that a repeated true hands the earlier chatSubscription to
        // disposeIfRunning before it is overwritten at the end.
        a1_2.disposeIfRunning(chatSubscription)
        val messages = MachineRepository.MachineChatRef(machine.machineId).observable
        val subscription = messages
            .doOnError(MessageEventHandlerErrorConsumer(this))
            .subscribeOnNext(MessageEventHandler(this))
        a1_2.addDisposable(subscription, disposables)
        chatSubscription = subscription
    }

    private fun RegularMachineViewModel.unsubscribeFromMessages() {
        a1_2.disposeIfRunning(chatSubscription)
    }
}
