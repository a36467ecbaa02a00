/*
 * Posts queue position 1 to the view model's live value, then navigates to the Refresh effect.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class ResetBoundedMachineAction(private val viewModel: BoundedMachineViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.queuePosition.postValue(1)
        viewModel.navigateTo(MachineEffect.Refresh)
    }
}
