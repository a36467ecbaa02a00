/*
 * Turns a store bundle's optional reward amounts into display rewards. Each non-null amount adds
 * one entry in a fixed order: coins, keys, free rounds, tickets, then free shipping days. Null
 * amounts are skipped, so a bundle with none yields an empty list.
 */
package app.store.rewards

import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView

class StoreRewardsMapper(
    private val viewModel: StorePurchaseViewModel,
    private val model: StoreBundleRewardApiModel,
) : (List<Any>) -> List<ZenriRenRewardView.ZenriRenReward> {

    /**
     * For example, coins 100 and tickets 2 with every other amount null give two entries, COINS
     * 100 followed by TICKETS 2.
     */
    override fun invoke(data: List<Any>): List<ZenriRenRewardView.ZenriRenReward> {
        // buildList already returns a read-only list; the trailing toList returns a copy of it.
        return buildList {
            // Add one reward entry for each amount the bundle grants
            model.coins?.let { coins ->
                add(ZenriRenRewardView.ZenriRenReward(
                        rewardType = ZenriRenRewardView.ZenriRenRewardType.COINS,
                        rewardAmount = coins.toInt()
                    )
                )
            }
            model.keys?.let { keys ->
                add(ZenriRenRewardView.ZenriRenReward(
                        rewardType = ZenriRenRewardView.ZenriRenRewardType.KEYS,
                        rewardAmount = keys.toInt()
                    )
                )
            }
            model.personalFreeRounds?.let { personalFreeRounds ->
                add(ZenriRenRewardView.ZenriRenReward(
                        rewardType = ZenriRenRewardView.ZenriRenRewardType.FREE_ROUNDS,
                        rewardAmount = personalFreeRounds.toInt()
                    )
                )
            }
            model.tickets?.let { tickets ->
                add(ZenriRenRewardView.ZenriRenReward(
                        rewardType = ZenriRenRewardView.ZenriRenRewardType.TICKETS,
                        rewardAmount = tickets.toInt(),
                    )
                )
            }
            // Type and amount are passed by position here, so their order must match the
            // constructor's parameter order.
            model.freeShippingDays?.let { freeShippingDays ->
                add(ZenriRenRewardView.ZenriRenReward(
                        ZenriRenRewardView.ZenriRenRewardType.FREE_SHIPPING_DAYS,
                        freeShippingDays.toInt(),
                    )
                )
            }
        }.toList()
    }
}
