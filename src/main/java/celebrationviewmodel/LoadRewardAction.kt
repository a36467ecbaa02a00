package celebrationviewmodel

import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenReward
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenRewardType

/**
 * Turns the purchased bundle's rewards into the celebration's tiles: one per reward the bundle
 * gives (a positive amount), coins first, then free rounds, tickets, keys and free shipping days.
 */
class LoadRewardAction(
    private val viewModel: ZenriRenViewModel,
    private val model: StoreBundleRewardApiModel
) : (List<ZenriRenReward>) -> List<ZenriRenReward> {
    override fun invoke(current: List<ZenriRenReward>): List<ZenriRenReward> =
        listOf(
            ZenriRenRewardType.COINS to model.coins,
            ZenriRenRewardType.FREE_ROUNDS to model.personalFreeRounds,
            ZenriRenRewardType.TICKETS to model.tickets,
            ZenriRenRewardType.KEYS to model.keys,
            ZenriRenRewardType.FREE_SHIPPING_DAYS to model.freeShippingDays
        ).mapNotNull { (type, amount) ->
            amount?.takeIf { it > 0 }?.let { ZenriRenReward(type, it) }
        }
}
