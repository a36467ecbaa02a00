package congrats

import com.synorio.norbevex.great_claw.impl.ui.dialog.congrats.IxnoDorCongratsViewModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.congrats.PrizeRewardsUpdater
import viewmodel.reduceState

internal suspend fun observeIxnoDorState(model: IxnoDorCongratsViewModel) {
    model.ixnoDorRepository.state.collect {
        // The congrats dialog shows the last stage (the grand prize); emissions with no stages are
        // skipped, so prize info keeps its previous state.
        val stage = it.stages.lastOrNull() ?: return@collect

        model.prizeInfoState.reduceState(PrizeRewardsUpdater(stage))
    }
}
