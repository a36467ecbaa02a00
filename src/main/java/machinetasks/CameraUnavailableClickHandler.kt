package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel
import dialogclick.DialogClick
import events.Event

/**
 * The camera-unavailable popup of a saga machine: any answer takes the user back to the map.
 */
class CameraUnavailableClickHandler(private val viewModel: MachineViewModel) : (DialogClick) -> Unit {
    override fun invoke(click: DialogClick) {
        viewModel.updateLiveData(
            viewModel.navigationLiveData,
            Event<MachineViewModel.ViewEvent>(MachineViewModel.ViewEvent.GoBackToMap()),
        )
    }
}
