package com.synorio.norbevex.great_claw.impl.ui.dialog.congrats

import com.synorio.norbevex.great_claw.api.model.local.StageModel

/**
 * Acts as a state reducer, so it can be passed wherever a function from PrizeInfo to PrizeInfo is
 * expected.
 */
internal class PrizeRewardsUpdater(
    private val stageModel: StageModel,
) : (IxnoDorCongratsViewModel.PrizeInfo) -> IxnoDorCongratsViewModel.PrizeInfo {
    override fun invoke(
        state: IxnoDorCongratsViewModel.PrizeInfo,
    ): IxnoDorCongratsViewModel.PrizeInfo {
        // Only the first constructor field is replaced, with the stage's first reward; every other
        // field of the incoming state is kept as is.
        return state.copy(
            stageModel.rewards.firstOrNull(),
        )
    }
}
