package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The session is started: its id becomes the round's, the user is out of the queue and the start countdown runs.
 */
class SessionStartSuccess(
    private val viewModel: BoundedMachineViewModel,
    private val sessionId: String,
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        viewModel.sessionId = sessionId
        viewModel.isQueued.set(false)
        viewModel.startCountdown()
        return io.reactivex.Completable.complete()
    }
}
