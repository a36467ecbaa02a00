/*
 * Maps rewards to what the reward screens show. label builds the text for a timed reward from a
 * localized string key and two of the reward's figures. bindRewardIcon sets an image view's
 * picture from a fixed icon set or, for a prize, from its image URL.
 */
package reward.ui

import android.widget.ImageView

import app.garteria.ImageLoader

import com.synorio.norbevex.great_claw.api.model.local.Reward
import com.google.android.play.core.assetpacks.a1_2

import reward.icons.ActiveRewardIcon
import reward.icons.RewardIcon

/**
 * Each branch passes the reward's own amount first and its duration in minutes second.
 */
fun label(reward: Reward.TimedReward): String = when (reward) {
    is Reward.TimedReward.HappyHour -> a1_2.formatLocalizedString("great_claw_claim_prize_happy_hour", reward.discount, reward.durationInMinutes)
    is Reward.TimedReward.Tier -> a1_2.formatLocalizedString("great_claw_claim_prize_tier", reward.unlockedTierDelta, reward.durationInMinutes)
    is Reward.TimedReward.XpBoost -> a1_2.formatLocalizedString("great_claw_claim_prize_xp_boost", reward.multiplier, reward.durationInMinutes)
}

/**
 * withSize picks the ActiveRewardIcon set, otherwise the RewardIcon set; both when blocks are
 * expressions without else, so a new Reward subtype must be added to each.
 */
fun ImageView.bindRewardIcon(reward: Reward, withSize: Boolean) {
    val number = if (withSize) when (reward) {
        is Reward.CountableReward.Coins -> ActiveRewardIcon.COIN
        is Reward.CountableReward.Keys -> ActiveRewardIcon.KEY
        is Reward.CountableReward.Tickets -> ActiveRewardIcon.TICKET
        is Reward.CountableReward.FreeRounds -> ActiveRewardIcon.FREE_ROUND
        is Reward.Skin -> ActiveRewardIcon.SKIN
        is Reward.TimedReward.HappyHour -> ActiveRewardIcon.HAPPY_HOUR
        is Reward.TimedReward.Tier -> ActiveRewardIcon.TIER_UNLOCK
        is Reward.TimedReward.XpBoost -> ActiveRewardIcon.XP_BOOST
        is Reward.Prize -> null
    }?.iconResId
    else when (reward) {
        is Reward.CountableReward.Coins -> RewardIcon.COIN
        is Reward.CountableReward.Keys -> RewardIcon.KEY
        is Reward.CountableReward.Tickets -> RewardIcon.TICKET
        is Reward.CountableReward.FreeRounds -> RewardIcon.FREE_ROUND
        is Reward.Skin -> RewardIcon.SKIN
        is Reward.TimedReward.HappyHour -> RewardIcon.HAPPY_HOUR
        is Reward.TimedReward.Tier -> RewardIcon.TIER_UNLOCK
        is Reward.TimedReward.XpBoost -> RewardIcon.XP_BOOST
        is Reward.Prize -> null
    }?.iconResId

    // Prize has no entry in either set, so it is the case expected to reach the cast below, and
    // its image is loaded from imageUrl instead of a resource.
    if (number != null) {
        setImageResource(number)
    } else {
        with(reward as Reward.Prize) {
            ImageLoader.loadImage(this@bindRewardIcon, imageUrl)
        }
    }
}
