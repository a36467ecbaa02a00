package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Helper that checks if user has at most 1 spin remaining.
 */
class HasAtMostOneSpinCheck(private val viewModel: BoundedMachineViewModel) : (Long) -> Boolean {
    /**
     * A missing attempts value counts as 0, so the check is true before any value arrives.
     */
    override fun invoke(p1: Long): Boolean {
        val remaining = viewModel.attemptsLeft.value ?: 0
        return remaining <= 1
    }
}
