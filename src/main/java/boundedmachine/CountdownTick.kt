package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import util.Emitters

/**
 * Shows each count of the start countdown.
 */
class CountdownTick(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(count: Any?) {
        Emitters.update(viewModel.countdown, count as Int)
    }
}
