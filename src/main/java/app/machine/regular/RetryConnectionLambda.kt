package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Once the local game state is saved after the video came back, the turn is picked up again.
 */
class RetryConnectionLambda(private val viewModel: RegularMachineViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.checkReadyToPlay()
    }
}
