package com.synorio.norbevex.util.dialogs.jalmemex

import com.synorio.norbevex.model.local.rolling_offer.JalmeMexModel

/**
 * Three screen states: loading, loaded with a model, or failed.
 */
sealed class JalmeMexState {
    /** True when there is no offer to show, so the dialog closes without a reward. */
    open val isPositionGiven: Boolean get() = false

    /** Slot (0 to 3) of the item the dialog highlights; null when no item is open. */
    open val rewardStatus: Int? get() = null

    /** True once the first item of the offer has been bought. */
    open val isRewardClaimed: Boolean get() = false

    object LoadingState : JalmeMexState()
    data class Loaded(val jalmeMexModel: JalmeMexModel) : JalmeMexState() {
        override val rewardStatus: Int?
            get() = jalmeMexModel.jalmeMexItemsList.indexOfFirst { !it.isLocked }.takeIf { it >= 0 }

        override val isRewardClaimed: Boolean
            get() = jalmeMexModel.isFirstItemPurchased
    }
    object ErrorState : JalmeMexState() {
        override val isPositionGiven: Boolean get() = true
    }
}
