package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.functions.Consumer

/**
 * The session is started: the session id becomes the one of the playing slot, the loading overlay
 * goes, the turn begins with its full time (the claw button ready for its first move, right)
 * and the game timer runs.
 */
class SessionStartSuccessHandler(private val viewModel: RegularMachineViewModel) : Consumer<Any> {
    override fun accept(response: Any) {
        viewModel.sessionId = viewModel.playingUser.sessionId
        viewModel.changeLoadingFlag(false)
        viewModel.isNoProblemAnimationRunning.set(true)
        viewModel.gameMode.postValue(GameMode.PlayMode(GameAction.RIGHT_DOWN_ACTION))
        viewModel.startGameTimer()
    }
}
