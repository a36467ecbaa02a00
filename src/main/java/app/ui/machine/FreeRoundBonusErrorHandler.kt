/*
 * Sends the machine back to idle for any API error it receives; none of the error's details are
 * read.
 */
package app.ui.machine

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect

internal class FreeRoundBonusErrorHandler(
    private val viewModel: BoundedMachineViewModel
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        viewModel.navigateTo(MachineEffect.Idle)
    }
}
