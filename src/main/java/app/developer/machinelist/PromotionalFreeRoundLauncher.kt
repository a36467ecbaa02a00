/*
 * Runs as an error callback and then requests a promotional free-round bonus machine for the
 * stored machineId. The emitted machine goes to a PromotionalRoundClickHandler built on the same
 * view model.
 */
package app.developer.machinelist

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import io.reactivex.Single
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel
import com.synorio.norbevex.ui.developer.developermachinelist.PromotionalRoundClickHandler
import com.google.android.play.core.assetpacks.a1_2

class PromotionalFreeRoundLauncher(val viewModel: DeveloperMachineListViewModel,
                                   val machineId: String) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // The cast to Single of MergedMachinePrizeModel is unchecked, so a different element type
        // is not caught here and would fail only when a machine reaches onMachine.
        @Suppress("UNCHECKED_CAST")
        val request = viewModel.devMenuRepository
                .requestBonusMachine(FreeRoundType.PROMOTIONAL, machineId) as Single<MergedMachinePrizeModel>
        // A fresh handler is created on each invocation and shares this launcher's view model.
        val onMachine = PromotionalRoundClickHandler(viewModel)
        // Request errors go to processException, and the subscription is registered with the view
        // model's disposables.
        a1_2.addDisposable(request.subscribe({ machine -> onMachine(machine) }, { t -> viewModel.processException(t) }),
                viewModel.disposables)
    }

}
