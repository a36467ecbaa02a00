package app.ui.dialog

import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import app.norbevex.viewmodel.InviteAction
import app.norbevex.viewmodel.setLiveDataValue
import common.util.ConsumableValue

/**
 * Runs the invite friend flow of the navigation view model for the given action.
 */
class InviteFriendFlowReference(model: NorbevexNavigationViewModel) : (InviteAction) -> Unit {

    val model
            : NorbevexNavigationViewModel = model

    /**
     * Clears the pending invite state before posting the action, then wraps the action in a
     * consumable value for popup events.
     */
    override operator fun invoke(value: InviteAction) {
        model.popupEvents.setLiveDataValue(null)
        model.popupEvents.setLiveDataValue(
                ConsumableValue(value))
    }

}
