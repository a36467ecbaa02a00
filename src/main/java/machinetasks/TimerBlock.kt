package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts duration seconds down, showing each second left, then runs onFinish. Cancelling the
 * scope stops the count without onFinish.
 */
class TimerBlock(
    private val viewModel: MachineViewModel,
    private val duration: Long,
    private val onFinish: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var left = duration
        while (left > 0) {
            viewModel.postLiveData(viewModel.countdownLiveData, left)
            delay(1000L)
            left--
        }
        viewModel.postLiveData(viewModel.countdownLiveData, 0L)
        onFinish()
    }
}
