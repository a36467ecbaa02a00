package machinecore

import app.rx.util.delayInMillis
import app.skins.DelayedActionRunnable
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.Completable
import io.reactivex.functions.Consumer

/**
 * The session is started: the session id becomes the one of the playing slot and the loading
 * overlay goes. A second later DelayedActionRunnable begins the turn: the tips of a first game,
 * the claw button ready for its first move (right), the game timer and the music.
 */
class SessionStartSuccessHandler(private val viewModel: RegularMachineViewModel) : Consumer<Any> {
    override fun accept(response: Any) {
        viewModel.sessionId = viewModel.playingUser.sessionId
        viewModel.changeLoadingFlag(false)
        viewModel.isNoProblemAnimationRunning.set(true)
        val turn = DelayedActionRunnable(1, viewModel, viewModel.sessionId)
        a1_2.addDisposable(Completable.complete().delayInMillis(1000L).subscribe(turn::run), viewModel.disposables)
    }
}
