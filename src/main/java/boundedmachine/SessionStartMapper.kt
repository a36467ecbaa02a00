package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The answer to the session start is passed on unchanged.
 */
class SessionStartMapper(private val viewModel: BoundedMachineViewModel) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = response
}
