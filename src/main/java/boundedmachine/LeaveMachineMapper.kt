package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The answer to leaving the machine is passed on unchanged.
 */
class LeaveMachineMapper(private val viewModel: BoundedMachineViewModel) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = response
}
