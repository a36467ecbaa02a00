package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets the 20 ms state tick through only while a play request waits for its game session: the
 * request is pending and the user is not playing yet.
 */
class StateTickFilter(private val viewModel: RegularMachineViewModel) : Predicate<Long> {
    override fun test(tick: Long): Boolean =
        viewModel.isPlayMachineCalled.get() && !viewModel.isPlaying()
}
