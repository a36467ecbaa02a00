/*
 * When invoked, posts a popup built from the low_connectivity_with_raspberry entry of
 * PopupProvider, with its action wired to an IntEventLambda over the same view model.
 */
package app.machine.regular

import app.firebase2.PopupProvider
import app.popup.PopupWithAction
import com.synorio.norbevex.ui.machine.IntEventLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class LowConnectivityAction(
    private val viewModel: RegularMachineViewModel,
) : Function0<Unit> {

    override operator fun invoke() {
        viewModel.run {
            viewModel.postPopup(
                PopupWithAction.create(
                    PopupProvider.getPopup("low_connectivity_with_raspberry"),
                    IntEventLambda(viewModel),
                )
            )
        }
    }
}
