package reward.icons

import androidx.annotation.DrawableRes

/** The icon of each reward kind where the reward is shown with its size (the claimable one). */
enum class ActiveRewardIcon(@DrawableRes val iconResId: Int) {
    COIN(RewardIcon.COIN.iconResId),
    KEY(RewardIcon.KEY.iconResId),
    TICKET(RewardIcon.TICKET.iconResId),
    FREE_ROUND(RewardIcon.FREE_ROUND.iconResId),
    SKIN(RewardIcon.SKIN.iconResId),
    HAPPY_HOUR(RewardIcon.HAPPY_HOUR.iconResId),
    TIER_UNLOCK(RewardIcon.TIER_UNLOCK.iconResId),
    XP_BOOST(RewardIcon.XP_BOOST.iconResId),
}
