package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * On each state tick that passes the filter, tries to start the game session; the view model
 * starts it only once the slot, the session id and the video are all ready.
 */
class StateTickHandler(private val viewModel: RegularMachineViewModel) : Consumer<Long> {
    override fun accept(tick: Long) {
        viewModel.checkReadyToPlay()
    }
}
