package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * The server knows the session result was received: the screen is idle again.
 */
class SessionNotifySuccessHandler(private val viewModel: MachineViewModel) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.uiStateFlow.value = MachineViewModel.MachineUiState.IDLE
    }
}
