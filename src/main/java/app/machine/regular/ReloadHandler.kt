/*
 * Shows the no-connection state when an animation event arrives.
 */
package app.machine.regular

import events.AnimationEvent
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Shows the no-connection state.
 */
class ReloadHandler(
    private val viewModel: RegularMachineViewModel
) : (AnimationEvent?) -> Unit {
    /**
     * The event itself is ignored, even when it is null.
     */
    override fun invoke(event: AnimationEvent?) {
        viewModel.showNoConnection()
    }
}
