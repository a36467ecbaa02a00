package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Lets the 20 ms tick through while the user has joined the session but its start was not yet asked for.
 */
class TickFilter(private val viewModel: BoundedMachineViewModel) : (Any?) -> Boolean {
    override fun invoke(tick: Any?): Boolean =
        viewModel.sessionJoined.get() && !viewModel.sessionRequested.get()
}
