package rewardtypes

import reward.icons.RewardIcon

/** A countable reward the reward dialog shows: its amount and the icon of its kind. */
sealed class RewardType(val amount: Int, val icon: RewardIcon) {
    class Coins(amount: Int) : RewardType(amount, RewardIcon.COIN)
    class Tickets(amount: Int) : RewardType(amount, RewardIcon.TICKET)
    class FreeRounds(amount: Int) : RewardType(amount, RewardIcon.FREE_ROUND)
    class Keys(amount: Int) : RewardType(amount, RewardIcon.KEY)
}
