package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * When a claw move is sent, the machine counts as working until the server answers.
 */
class GameActionSubscribeHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction,
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.isMachineWorking.set(true)
    }
}
