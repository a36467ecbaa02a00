package boundedmachine

import app.rx.util.delayInMillis
import app.skins.ViewRunnable
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The session is started: its id becomes the round's and the user is out of the queue; a second
 * later the round begins, as StartGameSessionHandler has it (ViewRunnable's round start: the claw
 * button ready for its first move, right, and the countdown running).
 */
class SessionStartSuccess(
    private val viewModel: BoundedMachineViewModel,
    private val sessionId: String,
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        viewModel.sessionId = sessionId
        viewModel.isQueued.set(false)
        val roundStart = ViewRunnable(2, viewModel, sessionId)
        return io.reactivex.Completable.complete().delayInMillis(1000L).doOnComplete { roundStart.run() }
    }
}
