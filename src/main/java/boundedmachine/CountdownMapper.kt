package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Each second of the start countdown gives the next, lower count.
 */
class CountdownMapper(private val viewModel: BoundedMachineViewModel) : (Any?) -> Any? {
    override fun invoke(tick: Any?): Any? = (viewModel.countdown.value ?: 0) - 1
}
