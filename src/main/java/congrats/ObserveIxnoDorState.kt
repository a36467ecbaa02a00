package congrats

import com.synorio.norbevex.great_claw.impl.ui.dialog.congrats.IxnoDorCongratsViewModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.congrats.PrizeRewardsUpdater
import nt.b0
import viewmodel.reduceState

private suspend fun observeIxnoDorState(model: IxnoDorCongratsViewModel) {
    model.repository.ixnoDorState().collect {
        // Emissions with no stage picked from the stages are skipped, so prize info keeps its
        // previous state.
        val stage = b0.M(it.stages) ?: return@collect

        model.prizeInfoState.reduceState(PrizeRewardsUpdater(stage))
    }
}
