/*
 * Handles a missing camera by logging a purchase failure with the camera-unavailable message and
 * the lobby label, then sending the machine back to idle; the incoming value is ignored.
 */
package app.ui.machine

import com.synorio.norbevex.R
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect
import app.norbevex.StringResources

internal class CameraUnavailableHandler(
    private val viewModel: BoundedMachineViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.eventHandler.logPurchaseFailure(
            "exp_oops_went_wrong",
            StringResources.getString(R.string.error_camera_not_available),
            StringResources.getString(R.string.cart_event_lobby)
        )
        viewModel.navigateTo(MachineEffect.Idle)
    }
}
