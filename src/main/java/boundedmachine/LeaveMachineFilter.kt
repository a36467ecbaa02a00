package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Only an actual answer to the leave request counts as having left.
 */
class LeaveMachineFilter(private val viewModel: BoundedMachineViewModel) : (Any?) -> Boolean {
    override fun invoke(response: Any?): Boolean = response != null
}
