/*
 * Turns a session result into the next machine state, choosing by the view model's current
 * free-round kind, by whether the round was won and by whether the result carries a coin reward. A
 * won round leads to a gift box for the stored session id. A lost round leads to a compensation or
 * lost-round state, with a missing reward counted as zero. When the reward is absent, some kinds
 * first show an already-played notice, and the daily kind queues a popup instead.
 */
package com.synorio.norbevex.ui.machine.bounded

import app.ui.machine.ResetStateOnIntAction
import com.synorio.norbevex.model.api.promotions.SessionResultModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.Compensation
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.DailyFreeRound
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.GiftBox
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.GoldenFreeRound
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.PersonalFreeRound
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.PromotionalFreeRound
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState.RoundLost
import common.util.ConsumableValue
import viewmodel.setLiveDataValue
import popup.PopupProvider

internal class FreeRoundResultHandler(
    private val won: Int,
    private val viewModel: BoundedMachineViewModel,
    private val sessionId: String
) : (SessionResultModel) -> Unit {
    override fun invoke(result: SessionResultModel) {
        val reward = result.freeRoundCoinsReward
        // A non-zero flag means the round was won
        val isWon = won != 0
        val isRewardAbsent = reward == null
        when (viewModel.state) {
            is PromotionalFreeRound -> {
                // A promotional round counts a missing reward as already played only when it was
                // won, so a lost round with no reward still reaches Compensation(0).
                if (isWon && isRewardAbsent) {
                    viewModel.showFreeRoundAlreadyPlayed()
                } else if (isWon) {
                    viewModel.setState(GiftBox(sessionId))
                } else {
                    viewModel.setState(Compensation(reward ?: 0))
                }
            }
            is GoldenFreeRound -> {
                // A golden round checks for a missing reward before the win flag, so won or lost,
                // no reward means already played.
                if (isRewardAbsent) {
                    viewModel.showFreeRoundAlreadyPlayed()
                } else if (isWon) {
                    viewModel.setState(GiftBox(sessionId))
                } else {
                    viewModel.setState(RoundLost(reward ?: 0))
                }
            }
            is DailyFreeRound -> {
                if (isRewardAbsent) {
                    // A daily round with no reward changes no state here; it queues a
                    // come-back-tomorrow popup paired with ResetStateOnIntAction, wrapped in
                    // ConsumableValue.
                    val popup = PopupProvider.getPopup("free_round_already_played_come_back_tomorrow")
                    viewModel.popupQueue.setLiveDataValue(
                        ConsumableValue(popup to ResetStateOnIntAction(viewModel))
                    )
                } else if (isWon) {
                    viewModel.setState(GiftBox(sessionId))
                } else {
                    viewModel.setState(Compensation(reward ?: 0))
                }
            }
            is PersonalFreeRound -> {
                // Same rule as the promotional branch: a missing reward means already played only
                // on a win.
                if (isWon && isRewardAbsent) {
                    viewModel.showFreeRoundAlreadyPlayed()
                } else if (isWon) {
                    viewModel.setState(GiftBox(sessionId))
                } else {
                    viewModel.setState(Compensation(reward ?: 0))
                }
            }
            else -> {
                // Any other state ignores whether the reward is present, for example a lost round
                // with a null reward gives RoundLost(0).
                if (isWon) {
                    viewModel.setState(GiftBox(sessionId))
                } else {
                    viewModel.setState(RoundLost(reward ?: 0))
                }
            }
        }
    }
}
