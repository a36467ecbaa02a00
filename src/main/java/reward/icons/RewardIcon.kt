package reward.icons

import androidx.annotation.DrawableRes
import com.synorio.norbevex.R

/** The bundled icon of each reward kind, as shown in reward lists. */
enum class RewardIcon(@DrawableRes val iconResId: Int) {
    COIN(R.drawable.reward_coins),
    KEY(R.drawable.reward_keys),
    TICKET(R.drawable.reward_tickets),
    FREE_ROUND(R.drawable.reward_free_rounds),
    SKIN(R.drawable.default_skin_gallery_icon),
    HAPPY_HOUR(R.drawable.reward_happy_hour),
    TIER_UNLOCK(R.drawable.reward_tier_unlocked),
    XP_BOOST(R.drawable.reward_xp_boost),
}
