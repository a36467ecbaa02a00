package machinecore

import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * While the game session is being started the controls are disabled.
 */
class SessionStartSubscribeHandler(private val viewModel: RegularMachineViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.gameMode.postValue(GameMode.DisabledMode)
    }
}
