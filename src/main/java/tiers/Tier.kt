package tiers

import com.synorio.norbevex.R

/**
 * The nine tiers in order (tier n at index n - 1), each with the badge of the tier left behind and
 * the badge of the tier reached, as the tier-up popup swaps them.
 */
enum class Tier(val disappearingIcon: Int?, val appearingIcon: Int?) {
    TIER_1(R.drawable.tier_badge_white_stroke_0, R.drawable.tier_badge_white_stroke_1),
    TIER_2(R.drawable.tier_badge_white_stroke_1, R.drawable.tier_badge_white_stroke_2),
    TIER_3(R.drawable.tier_badge_white_stroke_2, R.drawable.tier_badge_white_stroke_3),
    TIER_4(R.drawable.tier_badge_white_stroke_3, R.drawable.tier_badge_white_stroke_4),
    TIER_5(R.drawable.tier_badge_white_stroke_4, R.drawable.tier_badge_white_stroke_5),
    TIER_6(R.drawable.tier_badge_white_stroke_5, R.drawable.tier_badge_white_stroke_6),
    TIER_7(R.drawable.tier_badge_white_stroke_6, R.drawable.tier_badge_white_stroke_7),
    TIER_8(R.drawable.tier_badge_white_stroke_7, R.drawable.tier_badge_white_stroke_8),
    TIER_9(R.drawable.tier_badge_white_stroke_8, R.drawable.tier_badge_white_stroke_9),
}
