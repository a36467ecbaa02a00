package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Before a level session is asked for: the screen waits (PENDING) with no session left from a
 * previous one.
 */
class SessionPreparer(private val viewModel: MachineViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStateFlow.value = MachineViewModel.MachineUiState.PENDING
        viewModel.sessionFlow.value = null
        viewModel.postLiveData(viewModel.isPendingLiveData, true)
    }
}
