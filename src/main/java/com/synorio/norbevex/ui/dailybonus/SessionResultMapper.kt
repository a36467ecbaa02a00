/*
 * Turns a session result into a RewardEvent posted on the view model's events, then returns the
 * user fetch for the caller to subscribe to.
 */
package com.synorio.norbevex.ui.dailybonus

import com.synorio.norbevex.model.api.promotions.SessionResultModel
import com.synorio.norbevex.ui.dailybonus.GiftBoxEvent.RewardEvent
import viewmodel.updateValue

/**
 * Maps session's result to [GiftBoxEvent].
 */
class SessionResultMapper(
        private val viewModel: DailyBonusGiftBoxViewModel
) : Function1<SessionResultModel, Any?> {
    override fun invoke(result: com.synorio.norbevex.model.api.promotions.SessionResultModel): Any? {
        // A missing coin reward formats as 0; for example, 1500 gives "1,500" with comma grouping.
        val pair = listOf(
                viewModel.coinsFormat.format(result.freeRoundCoinsReward ?: 0)
        )
        viewModel.events.updateValue(
                RewardEvent(
                        coinsAmount = pair[0]
                )
        )

        return viewModel.userRepository.fetchUser()
    }
}
