/*
 * Action that acts only when the dialog is in a Loaded state and the reward lookup for the stage
 * returns non-null. In any other state, or when the lookup gives null, the state is left
 * unchanged.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.flow.update

// Switches the dialog to claiming the rewards of the given stage, if the loaded state has them.
class StageRewardRunnable(
    private val viewModel: IxnoDorDialogViewModel,
    private val stageNumber: Int
) : Action {
    override fun run() {
        val state = viewModel.state
        val loadedState = state.value as? IxnoDorDialogState.Loaded
        loadedState?.getStageRewardsByStageNumber(stageNumber)?.let { rewards ->
            val isLastStage = (state.value as? IxnoDorDialogState.Loaded)
                ?.grandPrizeStageNumber == stageNumber
            state.update {
                IxnoDorDialogState.ReadyToClaimRewards(stageNumber, isLastStage, rewards)
            }
        }
    }
}
