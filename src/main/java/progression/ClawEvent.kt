/*
 * Models each cell-to-owner message as a sealed subtype, so a when over ClawEvent can be
 * exhaustive; the typealias names the one-argument function that receives them.
 */
package progression

import com.synorio.norbevex.great_claw.api.model.local.Reward

/**
 * Events sent from list cells to the owner through IxnoDorAdapterCallback.
 */
sealed class ClawEvent {
    object Empty : ClawEvent()
    data class ShowGrandPrizeInfoDialog(val prizeId: String) : ClawEvent()
    data class OnProgressRendered(val top: Float, val offset: Float, val stage: Int) : ClawEvent()
    data class ClaimStage(val stage: Int) : ClawEvent()
    data class ShowClaimedRewardsAnimation(
        val x: Int,
        val y: Int,
        val rewards: List<Reward>?
    ) : ClawEvent()
}

typealias IxnoDorAdapterCallback = (ClawEvent) -> Unit
