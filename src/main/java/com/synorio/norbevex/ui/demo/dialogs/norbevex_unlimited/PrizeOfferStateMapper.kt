/*
 * Builds a new unlock-screen state from a prize and an offer and ignores the incoming state
 * entirely. For example, with a null offer, PrizeOfferStateMapper(p, null)(s) yields a state of
 * (p, null, null).
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenState

class PrizeOfferStateMapper(
    private val prize: ReceivedPrizeModel?,
    private val offer: SubscriptionOfferModel?,
) : (UnlockExperienceScreenState) -> UnlockExperienceScreenState {
    override fun invoke(state: UnlockExperienceScreenState) =
        UnlockExperienceScreenState(
            prize,
            offer?.rewardCoins,
            offer?.priceWithCurrency,
        )
}
