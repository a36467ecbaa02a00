package app.analytics2

/**
 * Milestones of the purchase tutorial. GameEventTracker picks the attribution event by ordinal,
 * so the order stays.
 */
enum class ClaimAnalytics {
    FIRST_PURCHASE,
    SECOND_PURCHASE,
    DEPOSIT,
    CHECKOUT,
    ACHIEVEMENT,
    LEVEL,
    TUTORIAL,
}
