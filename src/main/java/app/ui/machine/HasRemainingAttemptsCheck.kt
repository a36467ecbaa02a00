/*
 * Ignores its argument. It is true unless the queue position is exactly zero, so a null position
 * counts as true.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class HasRemainingAttemptsCheck(private val viewModel: BoundedMachineViewModel) : (Long) -> Boolean {
    override fun invoke(p1: Long) = viewModel.queuePosition.value != 0
}
