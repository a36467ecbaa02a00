package offers

import com.synorio.norbevex.R

/**
 * The welcome flows a first purchase can open, one per kind of offer bought: the frame image of
 * the offer and the rewards its welcome slides show, in order.
 */
enum class WelcomeOfferType(val drawableId: Int, val rewardsList: List<WelcomeRewardType>) {
    WELCOME_TO_NORBEVEX_CLUB(
        R.drawable.welcome_to_norbevex_reward_frame_summary_club,
        listOf(WelcomeRewardType.COINS, WelcomeRewardType.FREE_SHIPPING)
    ),
    ONE_WEEK_DELIVERY(R.drawable.dialog_info_shipping, listOf(WelcomeRewardType.COINS, WelcomeRewardType.FREE_SHIPPING)),
    ONE_WEEK_DELIVERY_FOR_VIPS(R.drawable.dialog_info_shipping, listOf(WelcomeRewardType.FREE_SHIPPING))
}
