package machinetasks

import com.synorio.norbevex.saga.common.repository.machine.model.GameSessionApiModel
import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * The level session is granted: it becomes the current session, the moves it allows are shown
 * and the machine is ready for the user.
 */
class LevelSessionSuccessHandler(private val viewModel: MachineViewModel) : (GameSessionApiModel) -> Unit {
    override fun invoke(session: GameSessionApiModel) {
        viewModel.sessionFlow.value = session
        viewModel.updateGameInfo(availableMoves = session.maxMovements)
        viewModel.uiStateFlow.value = MachineViewModel.MachineUiState.READY
        viewModel.postLiveData(viewModel.isPendingLiveData, false)
    }
}
