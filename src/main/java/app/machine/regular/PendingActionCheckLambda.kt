/*
 * Ignores its Long argument and returns true only while the view model's machine is non-null.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class PendingActionCheckLambda(private val viewModel: RegularMachineViewModel) : (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        return viewModel.machine != null
    }
}
