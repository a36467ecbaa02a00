package app.developer.machinelist

import app.rx.util.subscribeObservable
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel
import com.synorio.norbevex.ui.developer.developermachinelist.PromotionalRoundClickHandler
import com.google.android.play.core.assetpacks.a1_2
import ws.g_2

class PromotionalFreeRoundLauncher(val viewModel: DeveloperMachineListViewModel,
                                   val machineId: String) : Function1<Throwable, Unit> {
    /**
     * The incoming throwable is not used. Each call starts a new PROMOTIONAL free-round grant for
     * machineId.
     */
    override fun invoke(p1: Throwable) {
        val request = viewModel.devMenuRepository
                .grantFreeRound(FreeRoundType.PROMOTIONAL, machineId)
        // Request errors go to processException, and the subscription is registered with the view
        // model's compositeDisposable.
        a1_2.p(g_2(request) { t -> viewModel.processException(t) }
                .subscribeObservable(PromotionalRoundClickHandler(viewModel)), viewModel.compositeDisposable)
    }

}
