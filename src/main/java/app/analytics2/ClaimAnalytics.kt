package app.analytics2

/**
 * Purchase milestones sent to attribution. GameEventTracker picks the event by ordinal (0
 * add_to_cart, 1 add_to_wishlist, 2 deposit_5, 3 initiated_checkout, 4 achievement_unlocked,
 * 5 level_achieved, 6 tutorial_completion), so the order stays.
 */
enum class ClaimAnalytics {
    FIRST_PURCHASE,
    SECOND_PURCHASE,
    BUCKS_5,
    BUCKS_10,
    BUCKS_20,
    BUCKS_30,
    BUCKS_50,
}
