/*
 * Starts playback on the view model for any animation event, without reading the event.
 */
package app.ui.machine

import events.AnimationEvent
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class RefreshHandler(
    private val viewModel: BoundedMachineViewModel
) : (AnimationEvent) -> Unit {

    override fun invoke(event: AnimationEvent) {
        viewModel.startPlaying()
    }
}
