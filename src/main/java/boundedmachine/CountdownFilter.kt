package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Counts below zero are dropped: the countdown stops at 0.
 */
class CountdownFilter(private val viewModel: BoundedMachineViewModel) : (Any?) -> Boolean {
    override fun invoke(count: Any?): Boolean = (count as Int) >= 0
}
