package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import util.Emitters

/**
 * Handler for timer tick - decrements counter and plays a warning once it gets low.
 */
class CountdownTickHandler(private val viewModel: BoundedMachineViewModel) : (Long) -> Unit {
    /**
     * Nothing happens until attemptsLeft has a value.
     */
    override fun invoke(p1: Long) {
        val currentCounter = viewModel.attemptsLeft.value
        if (currentCounter != null) {
            // Decrements using the value read before, so the check below sees the pre-decrement
            // count: 5 warns as it becomes 4.
            Emitters.update(viewModel.attemptsLeft, currentCounter - 1)

            // Warn once when <= 5 remain (but not during top-up)
            if (currentCounter <= 5 && !viewModel.topUpPending.get()) {
                // wasQueued makes the warning play once per low stretch; it resets when the count
                // is above 5 or a top-up is pending.
                if (!viewModel.wasQueued) {
                    viewModel.wasQueued = true
                    viewModel.soundManager.playCountdownTimer()
                }
            } else {
                viewModel.wasQueued = false
            }
        }
    }
}
