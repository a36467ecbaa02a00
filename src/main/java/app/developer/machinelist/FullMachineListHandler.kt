/*
 * Receives a full machine array response and publishes it to the view model as fullModel. An empty
 * response is logged under the empty-lobby error category first.
 */
package app.developer.machinelist

import app.analytics2.ErrorCategory
import com.synorio.norbevex.model.api.developermenu.FullMachineArrayApiModel
import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel

class FullMachineListHandler(val viewModel: DeveloperMachineListViewModel): Function1<FullMachineArrayApiModel, Unit> {
    override fun invoke(p1: FullMachineArrayApiModel) {
        // Logging does not stop the publish, so an empty list still reaches publishItems.
        if (p1.items.isEmpty()) viewModel.eventHandler.logCategory(ErrorCategory.EMPTY_LOBBY_RESPONSE)
        viewModel.publishItems(fullModel = p1)
    }
}
